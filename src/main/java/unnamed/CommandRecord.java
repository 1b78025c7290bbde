package unnamed;

/**
 * An entry of GlobalState.commandRecords. Nothing fills or reads that
 * list, so the entry has no members.
 */
public class CommandRecord {
}
