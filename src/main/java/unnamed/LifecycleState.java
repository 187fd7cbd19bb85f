/*
 * Constants run from DESTROYED to RESUMED, so ordinal order and compareTo follow that sequence.
 */
package unnamed;

/** 定义组件在其生命周期中可能所处的不同状态 */
public enum LifecycleState {
	DESTROYED,
	INITIALIZED,
	CREATED,
	STARTED,
	RESUMED;
}
