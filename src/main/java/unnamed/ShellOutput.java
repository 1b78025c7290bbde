package unnamed;

/**
 * An entry of GlobalState.shellOutputs. Nothing fills or reads that
 * list, so the entry has no members.
 */
public class ShellOutput {
}
