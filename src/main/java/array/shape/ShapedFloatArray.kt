/*
 * Holds a flat float buffer sized to the product of the shape's dimensions; reshape reallocates
 * the buffer and keeps its leading values.
 */
package array.shape

class ShapedFloatArray(private var shape: IntArray) {
    private var size = reduceProduct(shape)
    private var data: FloatArray = FloatArray(size)

    fun reshape(newShape: IntArray) {
        shape = newShape
        val newSize = reduceProduct(newShape)
        val newData = FloatArray(newSize)
        // Copies only the overlapping prefix, e.g. reshaping [2,3] to [4] keeps the first 4 of 6
        // values.
        System.arraycopy(data, 0, newData, 0, minOf(size, newSize))
        data = newData
        size = newSize
    }

    fun getDimension(index: Int): Int = shape[index]

    fun getData(): FloatArray = data

    val rank: Int
        get() = shape.size


    companion object {
        private fun reduceProduct(values: IntArray): Int {
            // An empty shape throws here.
            if (values.isEmpty()) throw UnsupportedOperationException("Empty array can't be reduced.")
            var product = values[0]
            for (index in 1..values.lastIndex) {
                product *= values[index]
            }
            return product
        }
    }
}
