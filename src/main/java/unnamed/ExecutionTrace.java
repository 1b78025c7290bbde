package unnamed;

/**
 * An entry of GlobalState.executionTraces. Nothing fills or reads that
 * list, so the entry has no members.
 */
public class ExecutionTrace {
}
