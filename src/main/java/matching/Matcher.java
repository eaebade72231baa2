/*
 * Breadth-first flood fill over a cols by rows grid that compares each cell's index. findGroups
 * rebuilds the groups map from scratch and hasMatches only reads it, so findGroups must run again
 * after every board change before hasMatches is asked.
 */
package matching;

import com.badlogic.gdx.utils.Array;

import java.util.ArrayDeque;
import java.util.HashMap;

import game2.Cell;
import game2.CellGroup;

/**
 * Finds the groups of same-coloured cells that touch by an edge. Groups are kept by colour index
 * until the next findGroups. The board is solved when every colour forms a single group.
 */
public class Matcher {

    public final int cols;
    public final int rows;
    public final int cellSize;
    public final HashMap<Integer, Array<CellGroup>> groups = new HashMap<>();

    public Matcher(int cols, int rows, int cellSize) {
        this.cols = cols;
        this.rows = rows;
        this.cellSize = cellSize;
    }

    /**
     * Flood-fills from every cell not yet taken; each fill becomes one CellGroup under its colour.
     */
    public void findGroups(Cell[][] cells) {
        groups.clear();
        // taken is indexed [x][y] with x below cols, so cells must be at least cols by rows in
        // that order; it is fresh on each call.
        boolean[][] taken = new boolean[cols][rows];
        ArrayDeque<Position> queue = new ArrayDeque<>();
        for (int x = 0; x < cols; x++) {
            for (int y = 0; y < rows; y++) {
                if (taken[x][y]) {
                    continue;
                }
                int colour = cells[x][y].index;
                CellGroup group = new CellGroup();
                // Cells are marked when they are queued, not when they are polled, so no cell
                // enters the queue twice.
                taken[x][y] = true;
                queue.add(new Position(x, y));
                while (!queue.isEmpty()) {
                    Position p = queue.poll();
                    group.addCell(cells[p.x][p.y]);
                    visit(cells, taken, queue, colour, p.x - 1, p.y);
                    visit(cells, taken, queue, colour, p.x + 1, p.y);
                    visit(cells, taken, queue, colour, p.x, p.y - 1);
                    visit(cells, taken, queue, colour, p.x, p.y + 1);
                }
                // updateBounds runs only after the fill has added every cell of the group.
                group.updateBounds();
                // Each colour maps to a list; a second separate patch of the same colour appends a
                // second group, which hasMatches then rejects.
                Array<CellGroup> sameColour = groups.get(colour);
                if (sameColour == null) {
                    sameColour = new Array<>();
                    groups.put(colour, sameColour);
                }
                sameColour.add(group);
            }
        }
    }

    private void visit(Cell[][] cells, boolean[][] taken, ArrayDeque<Position> queue, int colour,
                       int x, int y) {
        // The bounds check comes first, so neighbours of edge cells never index outside the
        // arrays.
        if (x < 0 || y < 0 || x >= cols || y >= rows || taken[x][y]) {
            return;
        }
        if (cells[x][y].index == colour) {
            taken[x][y] = true;
            queue.add(new Position(x, y));
        }
    }

    public HashMap<Integer, Array<CellGroup>> getGroups() {
        return groups;
    }

    /**
     * True when the last findGroups found exactly one group for every colour.
     */
    public boolean hasMatches() {
        // An empty map, as before any findGroups or with a zero-sized board, counts as unsolved.
        // Example: colours 1 and 2 with one group each give true; colour 2 split into two patches
        // gives false.
        if (groups.isEmpty()) {
            return false;
        }
        for (Array<CellGroup> sameColour : groups.values()) {
            if (sameColour.size != 1) {
                return false;
            }
        }
        return true;
    }
}
