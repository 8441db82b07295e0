/*
 * Reads one JSON element by dispatching on the lexer's peeked token code to a reader method; any
 * other token makes the lexer fail.
 */
package unnamed

import kotlinx.serialization.json.JsonElement

class JsonElementReader(private val reader: JsonTreeReader) {
    suspend operator fun invoke(scope: JsonElementBuilder): JsonElement = when (reader.lexer.peekNextToken().toInt()) {
        1 -> reader.readLiteral(true)
        0 -> reader.readLiteral(false)
        6 -> reader.readNested(scope)
        8 -> reader.readObject()
        else -> reader.lexer.fail("Can't begin reading element, unexpected token")
    }
}
