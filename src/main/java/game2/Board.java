/*
 * Keeps a square grid of Cell objects for one puzzle level, built from the level's grid text
 * through MatrixParser and laid out from the config origin. startGame builds the cells, runs the
 * onStart hook, then has the Matcher group cells by colour so updateFaces can close or aim the
 * faces. Each frame, draw renders resting cells, then active ones, then queued extra cells on top.
 * findCellAt, deactivateAll and swapCells all work on the same cells array, so startGame must run
 * before them.
 */
package game2;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import app.bounds.CellParams;
import app.bounds.GridParams;
import app.constants.MatrixParser;
import app.game4.GameApp;
import app.league.PuzzleLevel;

import com.badlogic.gdx.utils.Array;

import logging.Logger;

import java.util.HashMap;

import matching.Matcher;
import matching.Position;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Board {

  public final Matcher matcher;
  /**
   * Indexed [x][y], where x picks the screen row counted from the top and y picks the column.
   * Assigned by startGame.
   */
  public Cell[][] cells;
  public GameApp app;
  public GridParams config;
  public PuzzleLevel level;
  public final int cols;
  public final int rows;
  public final int cellSize;
  /**
   * Per-frame scratch list that draw fills and then clears.
   */
  public Array<Cell> activeCells;
  /**
   * Cells drawn above the grid on every frame until the list is cleared.
   */
  public Array<Cell> extraCells;
  public MatrixParser matrixParser;
  public Logger log;

  public Board(GameApp app, GridParams config) {
    this.app = app;
    this.config = config;
    // Both cols and rows come from the same grid size, so the board is always square.
    this.cols = config.getGridSize();
    this.rows = config.getGridSize();
    this.cellSize = config.getCellSize();
    this.log = new Logger(this);
    this.activeCells = new Array<>();
    this.extraCells = new Array<>();
    this.matrixParser = new MatrixParser();
    this.matcher = new Matcher(cols, rows, cellSize);
  }

  public final Cell[][] createCells(PuzzleLevel level, GameApp app, GridParams config) {

    final CellParams cellParams = config.getCellParams();
    final int[][] grid = matrixParser.parseMatrix(level.getGrid(), cols, rows);
    final Cell[][] cells = new Cell[cols][rows];

    final float bx = config.getOrigin().x;
    final float by = config.getOrigin().y;

    final float margin = cellParams.getMargin();
    final float cellWidth = cellParams.getCellSize();

    final float startX = bx + margin;
    final float startY = by + margin;

    for (int x = 0; x < cols; x++) {
      for (int y = 0; y < rows; y++) {
        final int index = grid[x][y];
        // x moves down the screen and y moves right. Example: origin (0,0), margin 2, cell width
        // 10 and 3 columns give startY 2 and topEdge 2+20+4=26, so cell [0][0] sits at (2,26) and
        // cell [2][1] at (2+12, 26-24) = (14,2).
        final float rowOffset = (x * cellWidth) + (x * margin);
        final float topEdge = startY + ((cols - 1) * cellWidth) + ((cols - 1) * margin);
        final float colOffset = (cellWidth + margin) * y;
        final float dx = startX + colOffset;
        final float dy = topEdge - rowOffset;
        final Rectangle bounds = new Rectangle(dx, dy, cellWidth,
                cellWidth);
        final Cell cell = new Cell(app, index, bounds,
                cellParams.getFaceConfig(),
                cellParams.getMouthConfig());
        cells[x][y] = cell;
      }
    }
    // The new array is only returned; startGame is what stores it in cells.
    return cells;
  }

  /**
   * Builds a loose cell at a given corner with the standard cell size; it is not put into the
   * grid.
   */
  public Cell createCell(int index, float dx, float dy) {
    final CellParams cellParams = config.getCellParams();
    final float cellWidth = cellParams.getCellSize();

    final Rectangle bounds = new Rectangle(dx, dy, cellWidth,
            cellWidth);

    return new Cell(app, index, bounds,
            cellParams.getFaceConfig(),
            cellParams.getMouthConfig());
  }

  /**
   * Scans x then y and returns the first cell whose current sprite rectangle contains the point,
   * or null when none does. Every slot must hold a cell.
   */
  public Position findCellAt(int px, int py) {
    for (int x = 0; x < cols; x++) {
      for (int y = 0; y < rows; y++) {
        boolean isHit = cells[x][y].getBounds().contains(px, py);
        if (isHit) {
          return new Position(x, y);
        }
      }
    }
    return null;
  }

  /**
   * Only stores the level; the cells stay as they are until startGame runs.
   */
  public void setLevel(PuzzleLevel level) {
    this.level = level;
  }

  public void startGame(PuzzleLevel level) {
    this.level = level;
    // Cells must exist before onStart and updateFaces, since updateFaces hands this array to the
    // matcher.
    cells = createCells(level, app, config);
    log.debug("startGame grid: ");
    onStart();
    updateFaces();
  }

  /**
   * Null slots are skipped. Active cells are held back and drawn after all the others, then
   * extraCells last. activeCells is cleared on every call, so nothing carries over to the next
   * frame.
   */
  public void draw(SpriteBatch batch) {
    for (int x = 0; x < cols; x++) {
      for (int y = 0; y < rows; y++) {
        Cell cell = cells[x][y];
        if (cell != null) {
          if (cell.getActive()) {
            activeCells.add(cell);
          } else {
            cell.draw(batch);
          }
        }
      }
    }

    for (Cell cell : activeCells) {
      cell.draw(batch);
    }

    activeCells.clear();

    for (Cell cell : extraCells) {
      cell.draw(batch);
    }
  }

  // hook called after the grid has been built
  public void onStart() {

  }

  public boolean hasMatches() {
    return matcher.hasMatches();
  }

  /**
   * Clears every active flag, so the next draw renders all cells in grid order.
   */
  public void deactivateAll() {
    for (int i = 0; i < cols; i++) {
      for (int j = 0; j < rows; j++) {
        cells[i][j].setActive(false);
      }
    }
  }

  /**
   * Swaps only the array slots: the sprites keep their screen positions, and faces are not
   * re-aimed until updateFaces runs again.
   */
  public void swapCells(int ax, int ay, int bx, int by) {
    Cell cellA = cells[ax][ay];
    Cell cellB = cells[bx][by];
    cells[ax][ay] = cellB;
    cells[bx][by] = cellA;
  }


  /**
   * Reads every colour the matcher found. A colour with one group
   * closes its faces; with several, each group's faces point at the nearest other group's center.
   */
  public void updateFaces() {
    // Groups are recomputed from the current array, so call this after a swap for the faces to
    // reflect it.
    matcher.findGroups(cells);
    HashMap<Integer, Array<CellGroup>> groupsByColor = matcher.getGroups();
    for (Array<CellGroup> cellGroups : groupsByColor.values()) {
      if(cellGroups.size == 1){
        cellGroups.get(0).resetFaces();
      } else {
        for (int j = 0; j < cellGroups.size; j++) {
          CellGroup cellGroup = cellGroups.get(j);
          // The size check above guarantees at least two groups here, so there is always another
          // group to compare against.
          int nearestIndex = CellGroup.nearestIndex(cellGroups, j);
          Vector2 nearestCenter = cellGroups.get(nearestIndex).center;
          cellGroup.pointFaces(nearestCenter);
        }
      }
    }
  }


  public Cell[][] getCells() {
    return cells;
  }

  public GridParams getConfig() {
    return config;
  }

  public int getRows() {
    return rows;
  }

  public int getCols() {
    return cols;
  }

  public PuzzleLevel getLevel() {
    return level;
  }

  /**
   * Queued cells stay in extraCells and are drawn each frame until resetExtra or clearExtra, which
   * do the same thing.
   */
  public void queueExtra(Cell sprite) {
    extraCells.add(sprite);
  }

  public void resetExtra() {
    extraCells.clear();
  }

  public void clearExtra() {
    extraCells.clear();
  }
}
