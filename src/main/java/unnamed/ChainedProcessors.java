/*
 * Stores the given ProcessorUnit array, uncopied, as a ProcessorChainApi implementation.
 */
package unnamed;

public final class ChainedProcessors implements ProcessorChainApi {
    public final ProcessorUnit[] processors;

    public ChainedProcessors(ProcessorUnit[] processorUnits) {
        this.processors = processorUnits;
    }
}
