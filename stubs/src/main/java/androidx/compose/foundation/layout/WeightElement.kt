// Stand-in for Compose's LayoutWeightElement (RowScope.weight): weights are not measured here.
package androidx.compose.foundation.layout

import unnamed.ModElement

class LayoutWeightElement(@JvmField val weight: Float, @JvmField val fill: Boolean) : ModElement("weight", weight)
