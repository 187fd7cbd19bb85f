/*
 * Declares protobuf extension descriptors that attach extra fields to several message types, all
 * built once in the static initializer. Singular message extensions default to their value type's
 * default instance, int extensions to 0 and the boolean one to false. Repeated extensions take no
 * default.
 */
package unnamed;

public abstract class ProtoExtensions {
    public static final FieldDescriptor primaryMessage;
    public static final FieldDescriptor secondaryMessage;
    public static final FieldDescriptor secondaryInt;
    public static final FieldDescriptor tertiaryMessage;
    public static final FieldDescriptor tertiaryInt;
    public static final FieldDescriptor listMessage;
    public static final FieldDescriptor listFlag;
    public static final FieldDescriptor listMessageAlt;
    public static final FieldDescriptor alternateInt;
    public static final FieldDescriptor alternateMessage;
    public static final FieldDescriptor thirdInt;
    public static final FieldDescriptor fourthInt;
    public static final FieldDescriptor fifthInt;
    public static final FieldDescriptor fifthMessage;

    static {
        ConstructorMessage constructor = ConstructorMessage.DEFAULT_INSTANCE;
        MethodSignatureMessage methodSignature = MethodSignatureMessage.DEFAULT_INSTANCE;
        WireFieldType messageType = WireFieldType.MESSAGE;
        // Field numbers are unique only within one containing message. The constructor and
        // function messages both use 100 for a method signature message.
        primaryMessage = ExtensionFactory.newSingularExtension(constructor, methodSignature, methodSignature, 100, messageType, MethodSignatureMessage.class);
        FunctionMessage function = FunctionMessage.DEFAULT_INSTANCE;
        secondaryMessage = ExtensionFactory.newSingularExtension(function, methodSignature, methodSignature, 100, messageType, MethodSignatureMessage.class);
        Integer zero = 0;
        WireFieldType int32Type = WireFieldType.INT32;
        // Scalar extensions pass null in the slot where message extensions pass the default
        // instance a second time.
        secondaryInt = ExtensionFactory.newSingularExtension(function, zero, null, 101, int32Type, Integer.class);
        PropertyMessage property = PropertyMessage.DEFAULT_INSTANCE;
        PropertySignatureMessage propertySignature = PropertySignatureMessage.DEFAULT_INSTANCE;
        tertiaryMessage = ExtensionFactory.newSingularExtension(property, propertySignature, propertySignature, 100, messageType, PropertySignatureMessage.class);
        tertiaryInt = ExtensionFactory.newSingularExtension(property, 0, null, 101, int32Type, Integer.class);
        TypeMessage type = TypeMessage.DEFAULT_INSTANCE;
        AnnotationMessage annotation = AnnotationMessage.DEFAULT_INSTANCE;
        // Repeated annotation list at 100 on the type message; type-parameter messages get the
        // same field below.
        listMessage = ExtensionFactory.newRepeatedExtension(type, annotation, 100, messageType, AnnotationMessage.class);
        // Boolean field 101 on the type message, defaulting to false.
        listFlag = ExtensionFactory.newSingularExtension(type, Boolean.FALSE, null, 101, WireFieldType.BOOL, Boolean.class);
        listMessageAlt = ExtensionFactory.newRepeatedExtension(TypeParameterMessage.DEFAULT_INSTANCE, annotation, 100, messageType, AnnotationMessage.class);
        ClassMessage classMessage = ClassMessage.DEFAULT_INSTANCE;
        // The class message carries fields 101 to 104: ints at 101, 103 and 104, and a repeated
        // property list at 102.
        alternateInt = ExtensionFactory.newSingularExtension(classMessage, 0, null, 101, int32Type, Integer.class);
        alternateMessage = ExtensionFactory.newRepeatedExtension(classMessage, property, 102, messageType, PropertyMessage.class);
        thirdInt = ExtensionFactory.newSingularExtension(classMessage, 0, null, 103, int32Type, Integer.class);
        fourthInt = ExtensionFactory.newSingularExtension(classMessage, 0, null, 104, int32Type, Integer.class);
        PackageMessage packageMessage = PackageMessage.DEFAULT_INSTANCE;
        // The package message uses the same layout as the class message for 101 and 102.
        fifthInt = ExtensionFactory.newSingularExtension(packageMessage, 0, null, 101, int32Type, Integer.class);
        fifthMessage = ExtensionFactory.newRepeatedExtension(packageMessage, property, 102, messageType, PropertyMessage.class);
    }
}
