package app.constants;

/**
 *
 * This class provides functionality to convert a String containing int digits
 * into a int[rows][cols] matrix.
 *
 * Every character of the string is read as one digit, row by row.
 *
 */

public class MatrixParser
{

    public MatrixParser()
    {
    }

    public int[][] parseMatrix(String matrixString, int rows, int cols)
    {
        StringBuilder sb    = new StringBuilder();

        sb.append(matrixString);

        int[][] matrix      = new int[rows][cols];
        int parseIndex      = 0;

        for(int row = 0; row < rows; row++) {
            for(int col = 0; col < cols; col++){
                // Each cell takes exactly one character, so "1234" with 2x2 gives {{1,2},{3,4}}. A
                // non-digit throws, a too-short string throws, and extra characters are ignored.
                matrix[row][col]= Integer.parseInt(sb.substring(parseIndex,++parseIndex));
            }
        }
        return matrix;
    }
}
