/*
 * Holds an image resource id and four composition weights as display strings.
 */
package zalvotia.net.eightscale.Bean

data class BodyCompositionAnalysisBean (
    val showImgResId: Int,
    val waterWeight: String,
    var fatWeight: String,
    var boneWeight: String,
    var proteinWeight: String
)
