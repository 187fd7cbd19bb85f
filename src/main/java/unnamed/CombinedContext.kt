/*
 * Implements a coroutine context as a left-leaning linked list, where each node holds one element
 * and the rest of the context on its left. Lookup walks leftwards, fold visits the leftmost
 * element first, and plus folds the added context into this one, replacing any element with the
 * same key.
 */
package unnamed

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key
import kotlin.coroutines.EmptyCoroutineContext

class CombinedContext(val element: Element, val left: CoroutineContext) : CoroutineContext, Serializable{
	override fun <E : Element> get(key: Key<E>): E? {
		var curr = this
		while(true) {
			val ret = curr.element[key]
			if(ret!= null) return ret
			val next = curr.left
			if(next !is CombinedContext){
				return next[key]
			}
			curr = next as CombinedContext
		}
	}

	override fun <R> fold(
		initial: R,
		operation: (R, Element) -> R
	): R = operation(left.fold(initial,operation), element)

	override fun minusKey(key: Key<*>): CoroutineContext {
		element[key]?.let {
			return left
		}
		val newleft = left.minusKey(key)
		return when{
			newleft === left-> this
			// Removing the only other element leaves a single element, which is itself a context,
			// so no node is needed.
			newleft === EmptyCoroutineContext -> element
			else -> CombinedContext(element,newleft)
		}
	}

	override fun hashCode(): Int =  left.hashCode()+element.hashCode()

	override fun equals(other: Any?): Boolean{
		if(this===other) return true
		if(other !is CombinedContext) return false
		// Unequal element counts mean unequal contexts; with equal counts, finding each element of
		// this in other by key is enough.
		if(count(other) != count(this)) return false
		var curr = this
		while(true){
			if(other[curr.element.key]!= curr.element) return false
			val ccl =curr.left
			if(ccl !is CombinedContext) {
				val last = ccl as Element
				return other[last.key]==last
			}
			curr=ccl as CombinedContext
		}
	}
	private fun count(context: CombinedContext): Int{
		var curr = context
		// Starts at 2 because the innermost node holds two elements, its own and its non-combined
		// left.
		var size=2
		while (true){
			val left = curr.left
			if(left !is CombinedContext) return size
			size++
			curr = left
		}
	}

	override fun plus(context: CoroutineContext): CoroutineContext {
		return when{
			context===EmptyCoroutineContext-> this
			else-> context.fold<CoroutineContext>(this){
					acc,element->
				val removed = acc.minusKey(element.key)
				if(removed===EmptyCoroutineContext) element
				else{
					CombinedContext(element,removed)
				}
			}
		}
	}
	//返回一个由左引用开始到元素的对象描述
	override fun toString(): String{
		return "[" +fold("") { acc, element ->
			if(acc.isEmpty()) element.toString()
			else "$acc, $element"}+"]"
	}
}
