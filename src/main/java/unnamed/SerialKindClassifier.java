/*
 * Maps a descriptor's kind to a structure mode: polymorphic kinds to POLY_OBJ, LIST to LIST, MAP
 * to MAP and anything else to OBJ. For maps, the key descriptor at element 0 is first unwrapped
 * through inline layers. A key that is neither primitive nor enum raises an invalid-key error.
 */
package unnamed;

public abstract class SerialKindClassifier
{

    public static TextStyleSpan jsonConfig;

    public static final StructureMode classifyKind(JsonFormat json, TypeDescriptor descriptor)
    {
        descriptor.getClass();
        DescriptorKind kind = descriptor.getKind();
        if(kind instanceof PolymorphicKindType)
        {
            return StructureMode.POLY_OBJ;
        }
        if(BlendModeMapper.areEqual(kind, StructureKinds.LIST))
        {
            return StructureMode.LIST;
        }
        if(BlendModeMapper.areEqual(kind, StructureKinds.MAP))
        {
            TypeDescriptor keyDescriptor = unwrapInline(descriptor.elementDescriptor(0), json.module);
            DescriptorKind keyKind = keyDescriptor.getKind();
            if(!(keyKind instanceof PrimitiveKindType) && !BlendModeMapper.areEqual(keyKind, EnumKinds.ENUM))
            {
                throw JsonErrors.invalidKeyKind(keyDescriptor);
            }
            return StructureMode.MAP;
        }
        return StructureMode.OBJ;
    }

    public static final TypeDescriptor unwrapInline(TypeDescriptor descriptor, SerializerModule module)
    {
        descriptor.getClass();
        module.getClass();
        // Contextual descriptors are returned as they are. Inline ones recurse on element 0 until
        // a non-inline descriptor remains.
        if(BlendModeMapper.areEqual(descriptor.getKind(), SpecialKinds.CONTEXTUAL))
        {
            CommonUtils.unwrapToRoot(descriptor);
            return descriptor;
        }
        if(descriptor.isInline())
        {
            return unwrapInline(descriptor.elementDescriptor(0), module);
        } else
        {
            return descriptor;
        }
    }

}
