/*
 * Three-way outcome of a comparison: unchanged, increased or decreased.
 */
package zalvotia.net.modulebroadcastscale.Bean

enum class CompareResult {
    EQUAL,
    UP,
    DOWN
}
