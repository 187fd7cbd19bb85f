/*
 * StrategyHolder is one class whose integer mode, fixed at construction, picks a few behaviours:
 * reference equality, reading a JSON point, horizontal placement and the display name. Most
 * interface methods ignore mode and only forward type-system queries to Logger2, sometimes adding
 * a fallback, a bounds check or a type dispatch. The companion holds preset instances keyed by
 * mode, builders for JVM-style member signature strings, a variance-to-flag table and a lazily
 * created float array kept in StaticCaches and shared by every caller. selectTracks stands apart:
 * it builds a sorted bitrate ladder per definition, appends checkpoint rows through
 * AdaptiveSelection.addCheckpoint in a fixed order, and returns one selection per definition.
 */
package unnamed

import android.content.Context
import android.graphics.PointF

import com.velvania.app.core.network.NetworkModule
import com.velvania.app.core.network.SplashConfig

import java.util.ArrayList
import java.util.Arrays
import java.util.LinkedHashSet

/**
 * Modes 0 and 8 change isSameReference, 4 changes readPoint, 26 changes layoutDirection, and 0, 8,
 * 14, 26 and 27 have fixed toString names; any other mode takes the default branch everywhere.
 */
class StrategyHolder(@JvmField val mode: Int) : TypeSystemOperations, EqualityPolicy, HorizontalArrangement, ValueParser,
    MenuCallback, DeclarationFilter, IndexedLongSource, ValueExtractor, BufferReleaser, StoreCleaner {
    companion object {
        /**
         * Wraps each parameter list in constructor form, keeping input order, so "I" becomes
         * "<init>(I)V" and "Ljava/lang/String;I" becomes "<init>(Ljava/lang/String;I)V"; no
         * arguments gives an empty array.
         */
        @JvmStatic
        fun buildConstructorSignatures(vararg parameterSignatures: String): Array<String> {
            val result = ArrayList<String>(parameterSignatures.size)
            for (sig in parameterSignatures) {
                result.add("<init>($sig)V")
            }
            return result.toTypedArray()
        }

        /**
         * Prefixes each member signature with the internal name and a dot, so ("java/lang/String",
         * "length()I") gives "java/lang/String.length()I"; the LinkedHashSet keeps first-seen
         * order and silently drops repeated signatures.
         */
        @JvmStatic
        fun buildMemberSignatures(
            internalName: String,
            vararg memberSignatures: String,
        ): LinkedHashSet<String> {
            val result = LinkedHashSet<String>()
            for (sig in memberSignatures) {
                result.add("$internalName.$sig")
            }
            return result
        }

        /**
         * Same as buildMemberSignatures with "java/lang/" put before the type name, so "Integer"
         * becomes the owner "java/lang/Integer".
         */
        @JvmStatic
        fun buildJavaLangSignatures(
            typeName: String,
            vararg memberSignatures: String,
        ): LinkedHashSet<String> = buildMemberSignatures("java/lang/$typeName", *memberSignatures)

        /**
         * Same as buildMemberSignatures with "java/util/" put before the type name.
         */
        @JvmStatic
        fun buildJavaUtilSignatures(
            typeName: String,
            vararg memberSignatures: String,
        ): LinkedHashSet<String> = buildMemberSignatures("java/util/$typeName", *memberSignatures)
        /**
         * Mode 0: isSameReference returns false for every pair, even an object compared with
         * itself, and toString gives "NeverEqualPolicy".
         */
        @JvmField
        val NEVER_EQUAL = StrategyHolder(0)

        @JvmField
        val INSTANCE_1 = StrategyHolder(1)

        @JvmField
        val INSTANCE_2 = StrategyHolder(2)

        @JvmField
        val INSTANCE_3 = StrategyHolder(3)

        @JvmField
        val INSTANCE_4 = StrategyHolder(4)

        @JvmField
        val INSTANCE_5 = StrategyHolder(5)

        @JvmField
        val INSTANCE_6 = StrategyHolder(6)

        /**
         * Mode 8: isSameReference compares by identity (===), and toString gives
         * "ReferentialEqualityPolicy".
         */
        @JvmField
        val REFERENTIAL_EQUALITY = StrategyHolder(8)

        @JvmField
        val INSTANCE_9 = StrategyHolder(9)

        @JvmField
        val INSTANCE_10 = StrategyHolder(10)

        @JvmField
        val INSTANCE_11 = StrategyHolder(11)

        @JvmField
        val INSTANCE_13 = StrategyHolder(13)

        /**
         * Mode 14 only changes toString, which gives "Start".
         */
        @JvmField
        val START = StrategyHolder(14)

        @JvmField
        val INSTANCE_15 = StrategyHolder(15)

        @JvmField
        val INSTANCE_16 = StrategyHolder(16)

        @JvmField
        val INSTANCE_17 = StrategyHolder(17)

        @JvmField
        val INSTANCE_18 = StrategyHolder(18)

        @JvmField
        val INSTANCE_19 = StrategyHolder(19)

        @JvmField
        val INSTANCE_20 = StrategyHolder(20)

        /**
         * A null or unlisted variance falls through to 1, the same flag as INVARIANT.
         */
        @JvmStatic
        fun mapVarianceToFlag(variance: VarianceType?): Int = when (variance) {
            VarianceType.INVARIANT -> 1
            VarianceType.IN_VARIANCE -> 3
            VarianceType.OUT_VARIANCE -> 4
            VarianceType.STAR -> 2
            else -> 1
        }

        @JvmField
        val SINGLETON_HELPER = DefaultHelper()

        /**
         * The first call creates the array and stores it in StaticCaches.floatTable, and later
         * calls return that same instance, so writes by one caller are seen by all.
         */
        @JvmStatic
        fun getFloatBuffer(): FloatArray {
            val current = StaticCaches.floatTable
            if (current != null) {
                return current
            } else {
                // 91 slots, all starting at 0f.
                val created = FloatArray(91)
                StaticCaches.floatTable = created
                return created
            }
        }
    }

    override fun getTypeConstructor(type: TypeNode?): ConstructorRef? = Logger2.typeConstructorRef(type)

    override fun getVarianceKind(parameter: TypeParameterNode): Int = VarianceMapper.toKind(parameter.varianceCode())

    /**
     * Returns an array the size of definitions; slot i is null when definition i is null or has no
     * tracks, otherwise an AdaptiveSelection over its group and tracks. Before that, for every
     * definition with more than one track, it builds a list of BitrateCheckpoint rows by stepping
     * bitrates from the lowest upward and calling addCheckpoint after each step.
     */
    fun selectTracks(definitions: Array<TrackDefinition?>): Array<TrackSelectionNode?> {
        // A null slot marks a definition that is null or has a single track; every other
        // definition gets a builder whose first row is (0, 0).
        val trackOverrides: MutableList<ListBuilder<BitrateCheckpoint>?> = ArrayList(definitions.size)
        for (i in definitions.indices) {
            val definition = definitions[i]
            if (definition == null || definition.tracks.size <= 1) { trackOverrides.add(null) } else {
                val builder = FrozenList.builder<BitrateCheckpoint>()
                builder.add(BitrateCheckpoint(0L, 0L))
                trackOverrides.add(builder)
            }
        }
        val trackBitrateEstimates: Array<LongArray> = Array(definitions.size) {
            LongArray(0)
        }
        // Each ladder holds one bitrate per track in ascending order; a bitrate of -1 counts as 0,
        // so unknown bitrates sort to the bottom.
        for (i in definitions.indices) {
            val definition = definitions[i]
            if (definition == null) { trackBitrateEstimates[i] = LongArray(0) } else {
                trackBitrateEstimates[i] = LongArray(definition.tracks.size)
                for (j in trackBitrateEstimates[i].indices) {
                    val bitrate = definition.group.formats[definition.tracks[j]].bitrate.toLong()
                    trackBitrateEstimates[i][j] =
                        if (bitrate != -1L) bitrate else 0L
                }
                Arrays.sort(trackBitrateEstimates[i])
            }
        }
        // Every definition starts on its lowest bitrate; a null definition keeps 0.
        val initialSelectedBitrate = LongArray(definitions.size) { 0 }
        for (i in definitions.indices) {
            if (!trackBitrateEstimates[i].isEmpty()) {
                initialSelectedBitrate[i] = trackBitrateEstimates[i][0]
            }
        }
        // Records the all-lowest row before any step up.
        AdaptiveSelection.addCheckpoint(trackOverrides, initialSelectedBitrate)
        val bitrateEstimator = MultimapFactory(DefaultOrdering.INSTANCE).withListValues().build()
        for (i in definitions.indices) {
            if (trackBitrateEstimates[i].size > 1) {
                // A zero bitrate maps to 0.0, so log is never called on 0 and no negative infinity
                // reaches the range.
                val logBitrateEstimates = DoubleArray(trackBitrateEstimates[i].size)
                for (j in logBitrateEstimates.indices) {
                    logBitrateEstimates[j] = if (trackBitrateEstimates[i][j] == 0L) 0.0 else Math.log(
                        trackBitrateEstimates[i][j].toDouble()
                    )
                }
                // Each gap between neighbouring rungs is placed by the midpoint of their logs,
                // scaled to 0..1 over the ladder's log range. For 100, 400 and 1600 the logs are
                // 4.605, 5.991 and 7.378, the range is 2.773, and the two gaps land at 0.25 and
                // 0.75; when all bitrates are equal the range is 0 and every gap sits at 1.0.
                val range = logBitrateEstimates[logBitrateEstimates.size - 1] - logBitrateEstimates[0]
                for (j in 0..logBitrateEstimates.size - 2) {
                    val logBitrate = logBitrateEstimates[j]
                    val nextLogBitrate = logBitrateEstimates[j + 1]
                    val fractionalPosition =
                        if (range == 0.0) 1.0 else ((logBitrate + nextLogBitrate) * 0.5 - logBitrateEstimates[0]) / range
                    // Key is the gap position and value is the definition index, so a definition
                    // with n tracks adds n-1 entries and a single-track one adds none.
                    bitrateEstimator.put(fractionalPosition, i)
                }
            }
        }
        // the values view of the multimap is created lazily and cached on it
        val seed = bitrateEstimator.valuesView
            ?: ValuesView(0, bitrateEstimator).also { bitrateEstimator.valuesView = it }
        // Copies the definition indices in the multimap's iteration order; each index appears once
        // per gap of its ladder.
        val adjusters = FrozenList.copyOf(seed)
        val selectedDurations = IntArray(definitions.size)
        // Each entry moves its definition up one rung and records a row; since a definition
        // appears n-1 times, count + 1 runs from 1 to n-1 and stays inside its ladder.
        for (i in 0 until adjusters.size) {
            val period = adjusters.get(i) as Int
            val count = selectedDurations[period]
            selectedDurations[period] = count + 1
            initialSelectedBitrate[period] = trackBitrateEstimates[period][count + 1]
            AdaptiveSelection.addCheckpoint(trackOverrides, initialSelectedBitrate)
        }
        // After every step is taken, the last row uses twice the top bitrate for each definition
        // that has a builder.
        for (i in definitions.indices) {
            if (trackOverrides[i] != null) {
                val bitrate = initialSelectedBitrate[i]
                initialSelectedBitrate[i] = bitrate * 2L
            }
        }
        AdaptiveSelection.addCheckpoint(trackOverrides, initialSelectedBitrate)
        val results = FrozenList.builder<FrozenList<BitrateCheckpoint>>()
        // Definitions without a builder get an empty list, so periodsList lines up index for index
        // with definitions.
        for (i in 0 until trackOverrides.size) {
            val override = trackOverrides[i]
            results.add(override?.build() ?: FrozenList.of())
        }
        val periodsList = results.build()
        val selections = arrayOfNulls<TrackSelectionNode>(definitions.size)
        for (i in definitions.indices) {
            val definition = definitions[i]
            if (definition != null) {
                val tracks = definition.tracks
                // A definition with an empty track array leaves its slot null.
                if (tracks.size != 0) {
                    val group = definition.group
                    val selection: AdaptiveSelection
                    // One track gives a fixed selection on that track; several give a selection
                    // over the whole track array.
                    if (tracks.size == 1) {
                        selection = AdaptiveSelection(group, tracks[0])
                    } else {
                        val periods = periodsList.get(i) as FrozenList<*>
                        selection = AdaptiveSelection(group, tracks)
                        if (25000L < 10000) {
                            Logger2.logWarning(
                                "AdaptiveTrackSelection",
                                "Adjusting minDurationToRetainAfterDiscardMs to be at least minDurationForQualityIncreaseMs",
                            )
                        }
                        FrozenList.copyOf(periods)
                    }
                    selections[i] = selection
                }
            }
        }
        return selections
    }

    /**
     * Throws ClassCastException when holder.source is not a LongTable.
     */
    override fun readLongAt(holder: IndexedHolder, index: Int): Long = (holder.source as LongTable).valueAt(index)


    override fun isConstructorMarkedNullable(type: SimpleTypeNode): Boolean =
        Logger2.isMarkedNullable(Logger2.constructorOf(type))

    override fun getClassifierType(type: TypeNode?): ConcreteSimpleType? = Logger2.asSimpleType(type)

    override fun getTypeArgument(typeConstructor: TypeConstructorNode?, i: Int): TypeParameterNode? =
        Logger2.parameterAt(typeConstructor, i)

    override fun getProjection(source: ProjectionSource?): TypeArgumentNode? = Logger2.projectionOf(source)

    /**
     * Only a SimpleTypeNode is checked; any other node returns false without calling Logger2.
     */
    fun isInlineClassType(type: TypeNode): Boolean {
        return (type is SimpleTypeNode) && Logger2.isPrimitive(type)
    }

    override fun isMarkedNullable(typeConstructor: TypeConstructorNode?): Boolean = Logger2.isMarkedNullable(typeConstructor)

    /**
     * A type with no simple form comes back unchanged; otherwise its nullable form is returned, or
     * the original type when that is null.
     */
    fun unwrapInlineType(type: TypeNode): TypeNode {
        val simple = Logger2.asSimpleType(type) ?: return type
        return Logger2.withNullability(simple, true) ?: type
    }

    override fun equalTypes(first: TypeConstructorNode?, second: TypeConstructorNode?): Boolean = Logger2.areEqual(first, second)

    /**
     * Throws ClassCastException for any element that is not a ReflectJavaElementNode.
     */
    fun wrapJavaElement(javaElement: JavaElementNode): JavaSourceElement {
        val annotation = javaElement as ReflectJavaElementNode
        return JavaSourceElement(annotation)
    }

    override fun isSameClass(first: SimpleTypeNode?, second: SimpleTypeNode?): Boolean = Logger2.isSameClass(first, second)

    /**
     * Compares the upper bound from getSimpleType with the lower bound from getExpandedType and
     * returns true only when Logger2.isPrimitive gives different answers for them; a non-flexible
     * type uses the same simple type for both and so gives false.
     */
    override fun isFlexibleNullability(type: ResolvedType): Boolean {
        val simpleType = getSimpleType(type)
        val upperBound = getExpandedType(type)
        return Logger2.isPrimitive(simpleType) != Logger2.isPrimitive(upperBound)
    }

    override fun isCapturedType(receiver: TypeNode): Boolean = receiver is CapturedTypeImpl

    override fun isPrimitiveType(type: SimpleTypeNode?): Boolean = Logger2.isPrimitive(type)

    /**
     * An index below 0 or at or past the argument count returns null rather than reaching
     * Logger2.argumentAt.
     */
    override fun getArgumentAt(type: SimpleTypeNode, i: Int): TypeArgumentNode? {
        return if (i >= 0 && i < Logger2.argumentsCount(type)) Logger2.argumentAt(type, i) else null
    }

    override fun isStarProjection(argument: TypeArgumentNode?): Boolean = Logger2.isStarProjection(argument)

    override fun getLowerBoundType(flexible: FlexibleResolvedType): ConcreteSimpleType? = Logger2.lowerBoundOf(flexible)

    override fun asFlexible(type: TypeNode?): FlexibleResolvedType? = Logger2.asFlexible(type)

    /**
     * A flexible type gives its upper bound; otherwise, or when that bound is null, the simple
     * form is used, and the !! throws NullPointerException when there is none.
     */
    override fun getSimpleType(type: TypeNode): ConcreteSimpleType {
        val flexible = Logger2.asFlexible(type)
        return if (flexible != null) Logger2.upperBoundOf(flexible) ?: Logger2.asSimpleType(type)!!
        else Logger2.asSimpleType(type)!!
    }

    override fun createSimpleType(captured: CapturedTypeNode): ResolvedType = Logger2.createSimpleType(captured)

    /**
     * Uses the type's simple form directly when it has one and only otherwise goes through
     * getSimpleType.
     */
    override fun getTypeKind(type: TypeNode): ClassTypeConstructor {
        return Logger2.constructorOf(Logger2.asSimpleType(type) ?: getSimpleType(type))
    }

    override fun getSupertypes(typeConstructor: TypeConstructorNode): Collection<SimpleTypeNode> =
        Logger2.supertypesOf(typeConstructor)

    override fun isAnyType(typeConstructor: TypeConstructorNode?): Boolean = Logger2.isAnyConstructor(typeConstructor)

    override fun getUpperBound(flexible: FlexibleResolvedType): ConcreteSimpleType? = Logger2.upperBoundOf(flexible)

    override fun getPossibleSupertypes(type: SimpleTypeNode): Collection<SimpleTypeNode> =
        Logger2.possibleSupertypes(this, type)

    override fun isTypeVariable(type: SimpleTypeNode?): Boolean = Logger2.isTypeVariable(type)

    override fun getParameterCount(captured: CapturedTypeNode?): Int = Logger2.parameterCount(captured)

    /**
     * Does nothing for any menu or closing flag.
     */
    override fun setAccessible(menu: MenuNode, closing: Boolean) {
    }

    override fun getClassBound(abbreviated: AbbreviatedTypeNode): ConcreteSimpleType? = Logger2.classBoundOf(abbreviated)

    override fun createTypeBuilder(type: TypeNode): ResolvedType {
        return Logger2.createTypeBuilder(type)
    }

    /**
     * True only when the type has a simple form and that form has an abbreviation; every other
     * case gives false.
     */
    override fun hasErasedClass(type: TypeNode): Boolean {
        val simple = Logger2.asSimpleType(type)
        return if (simple != null) Logger2.abbreviationOf(simple) != null else null != null
    }

    /**
     * Mode 0 gives false for any pair; every other mode compares identity, so two equal but
     * distinct objects give false.
     */
    override fun isSameReference(lhs: Any?, rhs: Any?): Boolean {
        return when (mode) {
            0 -> false
            else -> lhs === rhs
        }
    }

    override fun isFinalType(typeConstructor: TypeConstructorNode?): Boolean = Logger2.isFinalConstructor(typeConstructor)

    /**
     * True when the descriptor lacks the MARKER annotation; classDescriptor does not affect the
     * result.
     */
    override fun isNotAnnotatedWith(classDescriptor: ClassDescriptorNode, descriptor: FunctionDescriptorNode): Boolean {
        val annotationsPresent = descriptor.annotations().hasAnnotation(AnnotationNames.MARKER)
        return !annotationsPresent
    }

    override fun recordSubtype(type: SimpleTypeNode) {
        Logger2.recordSubtype(type)
    }

    /**
     * Calls the provider on every read, so nothing is cached here.
     */
    override fun getValue(holder: ValueHolder): Any? = holder.provider.get()

    override fun getSubtypeChecker(type: SimpleTypeNode): SubtypeChecker = Logger2.subtypeCheckerFor(this, type)

    override fun getLowerBound(type: SimpleTypeNode): ConcreteSimpleType = Logger2.simpleLowerBound(type)

    /**
     * True when the constructor passes Logger2.isNothingConstructor and the type is not nullable.
     */
    override fun isNullableNothing(type: TypeNode): Boolean {
        val kind = getTypeKind(type)
        return Logger2.isNothingConstructor(kind) && !Logger2.isNullable(type)
    }

    override fun getTypeOfProjection(argument: TypeArgumentNode?): ResolvedType? = Logger2.typeOfProjection(argument)

    override fun isDenotable(typeConstructor: TypeConstructorNode?): Boolean = Logger2.isDenotable(typeConstructor)

    override fun getParameterCountOf(typeConstructor: TypeConstructorNode?): Int = Logger2.parameterCountOf(typeConstructor)

    override fun isNonDenotable(captured: CapturedTypeNode?): Boolean = Logger2.isNonDenotable(captured)

    override fun isCapturedFrom(parameter: TypeParameterNode, typeConstructor: TypeConstructorNode): Boolean =
        Logger2.isCapturedFrom(parameter, typeConstructor)

    override fun isNothingLike(typeConstructor: TypeConstructorNode): Boolean = Logger2.isNothingConstructor(typeConstructor)

    override fun makeNullable(type: SimpleTypeNode, nullable: Boolean): ConcreteSimpleType {
        return Logger2.withNullability(type, nullable)
    }

    override fun getArgumentCount(type: TypeNode?): Int {
        val x = Logger2.argumentsCount(type)
        return x
    }

    /**
     * Two list kinds are accepted: a SimpleTypeNode reads through Logger2 and a
     * TypeArgumentArrayList by index; anything else throws IllegalStateException naming the value
     * and its class.
     */
    override fun getArgumentOf(arguments: TypeArgumentList, i: Int): TypeArgumentNode {
        return if (arguments is SimpleTypeNode) Logger2.argumentAt(arguments, i)
        else if (arguments is TypeArgumentArrayList) arguments.get(i) as TypeArgumentNode
        else {
            val message = "unknown type argument list type: $arguments, ${arguments::class}"
            throw IllegalStateException(message.toString())
        }
    }

    override fun isIntersection(receiver: CapturedTypeNode): Boolean {
        return receiver is IntersectionTypeNode
    }

    override fun isInternalUnit(menu: MenuNode) = false

    /**
     * Mirror of getSimpleType that prefers the lower bound of a flexible type, with the same
     * fallback and the same NullPointerException when there is no simple form.
     */
    override fun getExpandedType(type: TypeNode): ConcreteSimpleType {
        val flexible = Logger2.asFlexible(type)
        return if (flexible != null) Logger2.lowerBoundOf(flexible) ?: Logger2.asSimpleType(type)!!
        else Logger2.asSimpleType(type)!!
    }

    override fun isPrimitiveLike(typeConstructor: TypeConstructorNode): Boolean = Logger2.isPrimitiveLike(typeConstructor)

    override fun getSuperType(type: SimpleTypeNode): ClassTypeConstructor = Logger2.constructorOf(type)

    override fun getVariance(argument: TypeArgumentNode?): Int = Logger2.varianceOf(argument)

    /**
     * True only when the type has a simple form and Logger2 yields a captured type for it;
     * otherwise false.
     */
    override fun isDynamicLike(type: SimpleTypeNode): Boolean {
        val simple = Logger2.asSimpleType(type)
        return if (simple != null) Logger2.capturedTypeOf(this, simple) != null else null != null
    }

    /**
     * Replaces the type with its abbreviation's class bound; with no abbreviation, or a null
     * bound, the type comes back unchanged.
     */
    override fun makeSimpleType(type: SimpleTypeNode): SimpleTypeNode {
        val abbreviation = Logger2.abbreviationOf(type)
        return abbreviation?.let { Logger2.classBoundOf(it) } ?: type
    }

    override fun getIntersectionTypes(type: SimpleTypeNode): CapturedTypeNode = Logger2.capturedTypeOf(this, type)

    override fun getTypeArgumentAt(type: TypeNode?, i: Int): TypeArgumentNode {
        return Logger2.argumentAt(type, i)
    }

    override fun clearBuffer(buffer: BufferHandle) {
        buffer.clear()
    }

    /**
     * False for every pair and every mode, unlike isSameReference.
     */
    override fun neverEqual(lhs: Any?, rhs: Any?): Boolean {
        return false
    }

    /**
     * Must accept the same two list kinds as getArgumentOf so that sizes and indexed reads agree;
     * other kinds throw the same IllegalStateException.
     */
    override fun getArgumentSize(arguments: TypeArgumentList): Int {
        return if (arguments is SimpleTypeNode) Logger2.argumentsCount(arguments)
        else if (arguments is TypeArgumentArrayList) arguments.size
        else {
            val message = "unknown type argument list type: $arguments, ${arguments::class}"
            throw IllegalStateException(message.toString())
        }
    }

    /**
     * Mode 4 always hands the reader to JsonPoints.readPoint. Other modes peek first: token codes
     * 1 and 3 go to JsonPoints, code 7 reads two numbers in place, and any other code throws
     * IllegalArgumentException naming the token.
     */
    override fun readPoint(reader: JsonTokenReader, scale: Float): Any {
        return when (mode) {
            4 -> JsonPoints.readPoint(reader, scale)
            else -> {
                val token = reader.peekToken()
                when (token) {
                    1 -> JsonPoints.readPoint(reader, scale)
                    3 -> JsonPoints.readPoint(reader, scale)
                    7 -> {
                        // Both coordinates are scaled, so 1.5 and 3 with scale 2 give PointF(3.0,
                        // 6.0).
                        val point = PointF(reader.nextDouble().toFloat() * scale, reader.nextDouble().toFloat() * scale)
                        // Every value after the first two is skipped until the reader reports no
                        // more, so extra numbers never reach the point.
                        while (reader.hasNext()) { reader.skipValue() }
                        point
                    }
                    else -> throw IllegalArgumentException("Cannot convert json to point. Next token is " + TokenNames.nameOf(token))
                }
            }
        }
    }

    override fun getTypeSystemContext(type: SimpleTypeNode): TypeArgumentList? = Logger2.argumentListOf(type)

    override fun noOp(type: SimpleTypeNode, typeConstructor: TypeConstructorNode?) {

    }

    /**
     * Modes without a name here use the default Object form.
     */
    override fun toString(): String = when (mode) {
        0 -> "NeverEqualPolicy"
        8 -> "ReferentialEqualityPolicy"
        14 -> "Start"
        26 -> "AbsoluteArrangement#Right"
        27 -> "Arrangement#End"
        else -> super.toString()
    }

    override fun touchType(type: TypeNode) {
        Logger2.asFlexible(type)
    }

    override fun commonSupertype(first: SimpleTypeNode?, second: SimpleTypeNode?): ResolvedType =
        Logger2.commonSupertype(this, first, second)

    override fun clearCollection(store: ClearableStore) {
        store.clear()
    }

    override fun unwrapAbbreviation(type: TypeNode?): TypeNode? {
        return Logger2.unwrapAbbreviation(this, type)
    }

    override fun isUnitType(typeConstructor: TypeConstructorNode): Boolean {
        return Logger2.isUnitConstructor(typeConstructor)
    }

    override fun clearType(type: SimpleTypeNode) {
        Logger2.clearType(type)
    }

    override fun getAbbreviatedType(type: SimpleTypeNode): AbbreviatedTypeNode? {
        return Logger2.abbreviationOf(type)
    }

    override fun getTypeParameterOwner(captured: CapturedTypeNode): CaptureOrigin = Logger2.typeParameterOwner(captured)

    /**
     * An empty list throws IllegalStateException and a single type is returned as is. For more,
     * each ConcreteSimpleType is kept and each FlexibleResolvedType adds its lower bound; any
     * other kind throws NoWhenBranchMatchedException.
     */
    override fun intersectTypes(list: ArrayList<ResolvedType>): ResolvedType {
        var result: ResolvedType? = null
        when (list.size) {
            0 -> throw IllegalStateException("Expected some types".toString())
            1 -> result = list.single()
            else -> {
                val simpleTypes = ArrayList<ConcreteSimpleType>(list.size)
                var errorTypesPresent = false
                var definitelyNotNullTypesPresent = false
                val iterator = list.iterator()
                while (iterator.hasNext()) {
                    val next = iterator.next()
                    // Once an error type is seen the flag stays set, and the result becomes one
                    // error type built from the whole list's text.
                    if (errorTypesPresent || TypeChecks.isErrorType(next)) { errorTypesPresent = true }
                    when (next) {
                        is ConcreteSimpleType -> {
                            simpleTypes.add(next)
                        }
                        is FlexibleResolvedType -> {
                            // Despite its name, this flag is set only by flexible types; when set,
                            // the result is flexible.
                            definitelyNotNullTypesPresent = true
                            simpleTypes.add(next.lowerBound)
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                val intersectedNullable =
                    if (errorTypesPresent) {
                        ErrorTypes.create(ErrorTypeKind.INTERSECTION_OF_ERROR_TYPES, list.toString())
                    } else {
                        val intersection = TypeIntersection.INSTANCE
                        if (!definitelyNotNullTypesPresent) {
                            intersection.intersect(simpleTypes)
                        } else {
                            // The upper side uses the upper bound of every entry, flexible or not,
                            // and is paired with the intersection of the lower bounds.
                            val upperBoundList = ArrayList<ResolvedType>(list.size)
                            val iterator2 = list.iterator()
                            while (iterator2.hasNext()) {
                                upperBoundList.add(FlexibleTypes.upperBoundOf(iterator2.next()))
                            }
                            TypeFactory.flexibleType(intersection.intersect(simpleTypes), intersection.intersect(upperBoundList))
                        }
                    }
                result = intersectedNullable
            }
        }
        return result!!
    }

    /**
     * The result depends only on whether Logger2 reports the type's constructor as final.
     */
    override fun isNothingOrNullable(type: SimpleTypeNode): Boolean {
        val kind = Logger2.constructorOf(type)
        return Logger2.isFinalConstructor(kind)
    }

    /**
     * Writes positions into destination through ArrangementPlacer; scope is not used.
     */
    override fun layoutDirection(
        scope: DensityScope?,
        start: Int,
        leadingNudge: IntArray?,
        layoutDirection: LayoutDirectionKind?,
        destination: IntArray?
    ) {
        val nudge = leadingNudge
        val dest = destination
        when (mode) {
            // Mode 26 always places from the start with false, whatever the layout direction.
            26 -> {
                ArrangementPlacer.placeFromStart(start, nudge, dest, false)
                return
            }
        }
        // Only Ltr places from the start; Rtl or a null direction places from the end with true.
        if (layoutDirection == LayoutDirectionKind.Ltr) {
            ArrangementPlacer.placeFromStart(start, nudge, dest, false)
        } else {
            ArrangementPlacer.placeFromEnd(nudge, dest, true)
        }
    }

    /**
     * Fixes mode 24, which no mode branch in this class names, so every mode-dependent method
     * takes its default path.
     */
    constructor(context: Context) : this(24) {
        context.applicationContext
    }

    /**
     * Fixes mode 28, which likewise falls to every default branch.
     */
    constructor() : this(28) {
        SetupState()
        val record = ConfigRecord()
        record.primary = TypeChecks.DEFAULT_PRIMARY
        record.secondary = TypeChecks.DEFAULT_SECONDARY
        record.count = 0
    }
}
