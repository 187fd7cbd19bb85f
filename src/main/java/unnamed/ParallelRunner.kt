package unnamed

internal suspend fun CoroutineScopeHolder.runParallel() {
    // Each SwitchFunction(2) casts its argument to FloatMath and returns Unit, so any other
    // argument throws.
    ChildrenWaiter.await(this, SwitchFunction(2), SwitchFunction(2), SwitchFunction(2))
}
