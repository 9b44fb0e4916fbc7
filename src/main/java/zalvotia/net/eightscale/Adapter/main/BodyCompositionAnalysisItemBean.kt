/*
 * BODY_COMPOSITION_ANALYSIS row of the main list, wrapping a single BodyCompositionAnalysisBean
 * for display.
 */
package zalvotia.net.eightscale.Adapter.main

import zalvotia.net.eightscale.Bean.BodyCompositionAnalysisBean

data class BodyCompositionAnalysisItemBean(
    val bodyCompositionAnalysisBean: BodyCompositionAnalysisBean
) : MainItemBean(MainItemType.BODY_COMPOSITION_ANALYSIS)
