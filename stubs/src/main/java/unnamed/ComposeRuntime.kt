package unnamed

// Stand-in for the Kotlin runtime helper that ends a generated toString: appends the last value and the suffix.
object ComposeRuntime {
    @JvmStatic
    fun appendClosing(sb: StringBuilder, value: Any?, suffix: String) = sb.append(value).append(suffix).toString()
    // the Compose stand-in's and Interpolation's members under the names some screens and processors call
    @JvmStatic fun blend(a: Float, b: Float, t: Float, c: Float) = Interpolation.approach(a, b, t, c)
    @JvmStatic fun applyKeyHash(key: Int, composer: UiComposer, value: Int, setter: PropertySetter) = KeyHashHelper.updateKeyHash(key, composer, value, setter)
    @JvmStatic fun updateNode(key: Int, composer: UiComposer, value: Int, setter: PropertySetter) = KeyHashHelper.updateKeyHash(key, composer, value, setter)
    @JvmStatic fun updateKeyHash(key: Int, composer: UiComposer, value: Int, setter: PropertySetter) = KeyHashHelper.updateKeyHash(key, composer, value, setter)
    @JvmStatic fun rememberInteractions(composer: UiComposer) = ComposeHelpers.rememberTouchSource(composer)
}
