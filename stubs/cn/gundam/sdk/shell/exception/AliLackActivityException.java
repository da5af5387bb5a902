// Stand-in for the channel game SDK's exception: a call was made without an activity.
package cn.gundam.sdk.shell.exception;

public class AliLackActivityException extends Exception {
}
