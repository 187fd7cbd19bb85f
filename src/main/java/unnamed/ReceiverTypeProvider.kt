/*
 * Supplies a receiver parameter's type on demand: mode 0 resolves it from the descriptor, and any
 * other mode returns a Java Type.
 */
package unnamed

import java.lang.reflect.Type

class ReceiverTypeProvider(val parameter: ReflectParameter, val receiverType: Int) : () -> Any? {
	override fun invoke(): Any? = when(receiverType){
		0 -> ReflectSupport.resolve(parameter.descriptor)
		else -> {
			val descriptor = parameter.descriptor
			val callable = parameter.callable
			val type: Type
			// An inherited member's receiver has to be resolved through its containing class
			if(descriptor is ReceiverDescriptor && ReflectSupport.instanceReceiver(callable.descriptor)==descriptor && callable.descriptor.kindCode==2){
				val container = callable.descriptor.containingDeclaration
				type = ReflectSupport.toJavaClass(container as ClassDeclaration)?:throw ReflectionError("" +
					"Cannot determine receiver Java type of inherited declaration: $descriptor")
			}else{
				// Otherwise the type is the caller's Java parameter type at this parameter's
				// index.
				type = callable.caller.parameterTypes[parameter.index]
			}
			type
		}
	}
}
