package unnamed

import org.zenvira.kashcal.data.ics.IcsImportFile

/**
 * Parses the text of a picked `.ics` file for the import preview (off the main thread, run with
 * `withContext`); null when the text does not parse.
 */
class ParseIcsLambda(private val contents: String) : suspend (CoroutineScope) -> IcsImportFile? {
    override suspend fun invoke(scope: CoroutineScope): IcsImportFile? = IcsParseBlock(contents, null)
}
