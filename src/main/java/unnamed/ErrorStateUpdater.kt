/*
 * Loads more recommendations and writes the outcome to the view model's state, clearing loading
 * either way and storing the exception class and message on failure.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

public suspend fun CoroutineScope.updateErrorState(viewModel: RecommendViewModel) {
    RecommendRepository.loadMore(true)
        .onSuccess { viewModel.stateFlow.update { it.copy(loading = false, error = null) } }
        .onFailure { error ->
            viewModel.stateFlow.update { it.copy(loading = false, error = "${error::class.java.simpleName}: ${error.message ?: ""}") }
        }
}
