// Stand-in for the channel game SDK's exception: a call was made before a successful init.
package cn.gundam.sdk.shell.exception;

public class AliNotInitException extends Exception {
}
