/*
 * Keeps a directed graph in which each node maps to the list of nodes it depends on, and orders
 * the nodes so that dependencies come first. Nodes must be added with addNode before addEdge can
 * link them. Edge lists are created on the first edge, taken from a small pool, and returned to
 * that pool by clear. topologicalSort runs a depth-first visit from every node into one shared
 * result list, so each sort overwrites the list returned by the previous one.
 */
package unnamed;

import android.support.annotation.RestrictTo;
import android.support.v4.util.Pools;
import android.support.v4.util.SimpleArrayMap;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class DependencyGraph<T> {

    /**
     * SimplePool keeps at most ten released lists; lists released beyond that are not kept.
     */
    private final Pools.Pool<ArrayList<T>> listPool = new Pools.SimplePool<>(10);
    /**
     * Maps each node to its dependencies. The value stays null until the node gets its first edge.
     */
    private final SimpleArrayMap<T, ArrayList<T>> adjacency = new SimpleArrayMap<>();
    private final ArrayList<T> sorted = new ArrayList<>();
    private final HashSet<T> visiting = new HashSet<>();

    public void addNode(T node) {
        // Re-adding an existing node keeps its edges rather than resetting them to null.
        if (!adjacency.containsKey(node)) {
            adjacency.put(node, null);
        }
    }

    public boolean contains(T node) {
        return adjacency.containsKey(node);
    }

    public void addEdge(T node, T dependency) {
        if (!adjacency.containsKey(node) || !adjacency.containsKey(dependency)) {
            throw new IllegalArgumentException("All nodes must be present in the graph before" + " being added as an edge");
        }
        // Adding the same edge twice stores the dependency twice. The sort still emits it once,
        // because visit checks sorted first.
        ArrayList<T> adjacencyList = adjacency.get(node);
        if (adjacencyList == null) {
            adjacencyList = obtainList();
            adjacency.put(node, adjacencyList);
        }
        adjacencyList.add(dependency);
    }

    /**
     * Returns the graph's own edge list, so changes to it change the graph. The result is null
     * when the node has no edges or is absent.
     */
    public List getEdges(T node) {
        return adjacency.get(node);
    }

    public List<T> getDependents(T node) {
        // Scans every node's edge list, so the cost grows with the total number of edges. Returns
        // null, not an empty list, when nothing depends on node.
        ArrayList<T> result = null;
        for (int i = 0, size = adjacency.size(); i < size; i++) {
            ArrayList<T> edges = adjacency.valueAt(i);
            if (edges != null && edges.contains(node)) {
                if (result == null) {
                    result = new ArrayList<>();
                }
                result.add(adjacency.keyAt(i));
            }
        }
        return result;
    }

    public boolean hasDependents(T node) {
        for (int i = 0, size = adjacency.size(); i < size; i++) {
            ArrayList<T> edges = adjacency.valueAt(i);
            if (edges != null && edges.contains(node)) {
                return true;
            }
        }
        return false;
    }

    public void clear() {
        // Lists go back to the pool before the map is emptied, so later addEdge calls can reuse
        // them.
        for (int i = 0, size = adjacency.size(); i < size; i++) {
            ArrayList<T> edges = adjacency.valueAt(i);
            if (edges != null) {
                recycleList(edges);
            }
        }
        adjacency.clear();
    }

    public ArrayList<T> topologicalSort() {
        // Both working sets are fields reused across calls and must be reset before each sort.
        sorted.clear();
        visiting.clear();

        // Every node is a starting point, so nodes in disconnected parts are included. With edges
        // A->B and B->C and A visited first, C is added, then B, then A, giving [C, B, A].
        for (int i = 0, size = adjacency.size(); i < size; i++) {
            visit(adjacency.keyAt(i), sorted, visiting);
        }

        return sorted;
    }

    // Depth-first visit; a node met again while still being visited means a cycle.
    private void visit(T node, ArrayList<T> sorted, HashSet<T> visiting) {
        // sorted.contains is a linear scan, so the whole sort is quadratic in the number of nodes.
        if (sorted.contains(node)) {
            return;
        }
        if (visiting.contains(node)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        visiting.add(node);
        ArrayList<T> edges = adjacency.get(node);
        if (edges != null) {
            for (int i = 0, size = edges.size(); i < size; i++) {
                visit(edges.get(i), sorted, visiting);
            }
        }
        // A node is appended only after all its dependencies, which is what puts dependencies
        // ahead of their dependents.
        visiting.remove(node);
        sorted.add(node);
    }

    private ArrayList<T> obtainList() {
        // acquire returns null when the pool is empty, so a fresh list is created instead.
        ArrayList<T> list = listPool.acquire();
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    private void recycleList(ArrayList<T> list) {
        // Cleared before release so that a reused list starts empty.
        list.clear();
        listPool.release(list);
    }

}
