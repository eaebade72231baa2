/*
 * Compares a board's current cells with the level's target matrix and flags each position of a new
 * BoardCell grid as matched, moving, new or falling. computeLayout wraps the cells with
 * createCells and then makes three passes. It flags positions that already hold their target
 * value. It groups non-empty cells by current value while counting how many positions want each
 * target value. It gives each non-empty position a source cell from the group for its target
 * value, or a newly created cell. Cells left in any group fall.
 */
package app.board;

import app.cells.BoardCell;
import app.cells.CellPlacement;
import app.constants.MatrixParser;
import app.league.PuzzleLevel;
import logging.Logger;
import game2.Board;
import game2.Cell;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import com.badlogic.gdx.graphics.g2d.Sprite;

public class BoardLayout {

    public Logger logger = new Logger(this);

    /**
     * Блок вычисления анимаций блоков
     */
    public BoardCell[][] computeLayout(Board board, PuzzleLevel level) {

        Cell[][] cells = board.getCells();
        // The first index of cells, expected and grid runs up to cols and the second up to rows,
        // because createCells builds a cols by rows array and indexes it with the same i and j as
        // cells, so board.getCells() must have that shape.
        int rows = board.getRows();
        int cols = board.getCols();
        // парсим матрицу
        int[][] expected = new MatrixParser().parseMatrix(level.getGrid(), cols,
            rows);

        // Создаем внутреннюю разметку
        BoardCell[][] grid = createCells(cells, cols, rows);

        // == Блок разметки блоков в группы == //
        // Ищем и помечаем блоки, которые уже стоят на своих местах
        for (int i = 0; i < cells.length; i++) {
            for (int j = 0; j < cells[i].length; j++) {
                int value = expected[i][j];
                BoardCell boardItem = grid[i][j];
                if (value == boardItem.getValue()) {
                    // Matching only sets a flag: matched cells still join the groups below and can
                    // be handed to another position.
                    boardItem.setMatched(true);
                }
            }
        }

        // Ищем и создаем для новых блоков группы
        HashMap<Integer, ArrayList<BoardCell>> groups = new HashMap<Integer, ArrayList<BoardCell>>();
        // groups maps a current value to the non-empty cells holding it, in scan order, and
        // itemsCounter maps a target value to the number of non-empty positions that want it.
        // Empty positions are left out of both.
        HashMap<Integer, Integer> itemsCounter = new HashMap<Integer, Integer>();
        for (int i = 0; i < cells.length; i++) {
            for (int j = 0; j < cells[i].length; j++) {
                BoardCell item = grid[i][j];
                if (!item.isEmpty()) {
                    int value = item.getValue();
                    if (!groups.containsKey(value)) {
                        ArrayList<BoardCell> newGroup = new ArrayList<BoardCell>();
                        newGroup.add(item);
                        groups.put(value, newGroup);
                    } else {
                        groups.get(value).add(item);
                    }

                    // считаем сколько всего элементов нужно привести в соответствание с ожидаемыми
                    int itemValue = expected[i][j];
                    if (!itemsCounter.containsKey(itemValue)) {
                        itemsCounter.put(itemValue, 1);
                    } else {
                        int count = itemsCounter.get(itemValue) + 1;
                        itemsCounter.put(itemValue, count);
                    }
                }
            }
        }

        for (int i = 0; i < cells.length; i++) {
            for (int j = 0; j < cells[i].length; j++) {
                BoardCell boardItem = grid[i][j];
                if (!boardItem.isEmpty()) {
                    int expectedValue = expected[i][j];
                    ArrayList<BoardCell> group = groups.get(expectedValue);
                    // The key is always present, since this same non-empty position added its
                    // target value to itemsCounter in the pass above.
                    int total = itemsCounter.get(expectedValue);

                    Sprite sprite = boardItem.getCell().getSprite();
                    float startX = sprite.getX();
                    float startY = sprite.getY();

                    // если для данной клетки есть свободная группа и счетчик группы не исчерпан,
                    // то берем из группы первую клетку
                    if (group != null && group.size() > 0 && total > 0) {
                        BoardCell item = group.get(0);
                        Cell targetCell = item.getCell();

                        CellPlacement placement = new CellPlacement(targetCell, i, j, startX,
                            startY);
                        boardItem.setPlacement(placement);
                        boardItem.setMoving(true);

                        // Removing the head and decrementing the count keeps one source cell from
                        // being given to two positions.
                        group.remove(0);
                        itemsCounter.put(expectedValue, total - 1);
                    }
                    // группы совсем не нашлось, создаем новую клетку для этого места
                    else if (group == null || group.size() <= 0) {
                        Sprite cellSprite = boardItem.getCell().getSprite();
                        // The new cell is created at the sprite position of the cell that is now
                        // in this place.
                        Cell newCell = board.createCell(expectedValue, cellSprite.getX(), cellSprite.getY());
                        CellPlacement placement = new CellPlacement(newCell, i, j, startX, startY);
                        boardItem.setPlacement(placement);
                        boardItem.setNew(true);
                    }
                }
            }
        }

        // оставшиеся в группах клетки падают
        Iterator<Integer> groupsIterator = groups.keySet().iterator();
        while (groupsIterator.hasNext()) {
            ArrayList<BoardCell> groupItems = groups.get(groupsIterator.next());
            for (BoardCell leftItem : groupItems) {
                leftItem.setFalling(true);
            }
        }

        return grid;
    }

    public final BoardCell[][] createCells(Cell[][] cells, int cols, int rows) {
        // Each BoardCell wraps the Cell at the same indices and records those indices.
        BoardCell[][] boardItems = new BoardCell[cols][rows];
        for (int i = 0; i < boardItems.length; i++) {
            for (int j = 0; j < boardItems[i].length; j++) {
                Cell cell = cells[i][j];
                BoardCell item = new BoardCell(cell, i, j);
                boardItems[i][j] = item;
            }
        }
        return boardItems;
    }
}
