/*
 * Stores a coroutine context as a left-leaning chain: each node holds one Element plus a left
 * context, which is either another node or the tail that ends the chain. Lookup, removal, size and
 * equality walk leftward starting from the newest element. fold runs the other way, oldest first,
 * and toString relies on that order to list elements.
 */
package k.h

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key
import kotlin.coroutines.EmptyCoroutineContext

internal class CombinedContext(
        val left: CoroutineContext,
        val element: Element
) : CoroutineContext, Serializable {
    /**
     * Walks iteratively instead of recursing. It returns the first match found from the newest
     * element leftward; otherwise it returns whatever the tail's own lookup gives.
     */
    override fun <E : Element> get(key: Key<E>): E? {
        var curr: CombinedContext = this
        while (true) {
            curr.element[key]?.let { return it }
            val next = curr.left
            if (next is CombinedContext) {
                curr = next
            } else {
                return next[key]
            }
        }
    }

    /**
     * Adding EmptyCoroutineContext returns this same chain without going through the default plus.
     */
    override fun plus(context: CoroutineContext): CoroutineContext = when {
        context === EmptyCoroutineContext -> this
        else -> super.plus(context)
    }

    override fun minusKey(key: Key<*>): CoroutineContext {
        // When this node holds the key, dropping it leaves just left.
        element[key]?.let { return left }
        val newLeft: CoroutineContext = left.minusKey(key)
        // Example: removing A from the chain A then B makes left empty, so the result is the lone
        // element B. An unchanged left returns this without allocating.
        return when {
            newLeft === left -> this
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(newLeft, element)
        }
    }

    // Number of elements in this chain
    fun size(): Int {
        var curr: CombinedContext = this
        // Starts at 2 to count this element plus the non-chain tail. For example, [A, B] plus C
        // gives 3.
        var size = 2
        while (true) {
            // The safe cast ends the walk once left is not a node.
            curr = curr.left as? CombinedContext ?: return size
            size++
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CombinedContext) return false
        // Because sizes match and each element of this is found in other, both chains hold the
        // same elements whatever their order.
        if (other.size() != size()) return false
        var curr: CombinedContext = this
        // Every element of this chain must be present in the other one
        while (true) {
            if (other[curr.element.key] != curr.element) return false
            val next = curr.left
            if (next !is CombinedContext) {
                val last = next as Element
                return other[last.key] == last
            }
            curr = next
        }
    }

    /**
     * Summing the hashes regardless of order matches equals, which also ignores order.
     */
    override fun hashCode(): Int = left.hashCode() + element.hashCode()
    override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
            operation(left.fold(initial, operation), element)

    /**
     * Example: A added before B prints "[A, B]".
     */
    override fun toString(): String = "[" + fold("") { acc, element ->
        if (acc.isEmpty()) "$element" else "$acc, $element"
    } + "]"
}
