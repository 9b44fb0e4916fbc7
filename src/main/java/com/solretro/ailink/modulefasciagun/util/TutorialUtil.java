/*
 * Maps an integer tutorial index (0 to 9) to the localized strings, drawables and step lists that
 * describe one fascia-gun tutorial. Every method takes the same index and answers through a switch
 * on it, so one index picks matching entries across all the lookups. The name and tip lookups
 * cover all ten indices, while the image lookups have no entries for 3 and 8 and return null for
 * them. Indices outside the handled cases fall to an empty string, a null drawable or an empty
 * list, so callers must handle those empty results rather than expect an exception.
 */
package com.solretro.ailink.modulefasciagun.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.solretro.ailink.modulefasciagun.R;
import com.solretro.ailink.modulefasciagun.bean.TutorialStepBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state; every method is static and reads resources only through the Context it is
 * passed, so it can be called from any component that has a Context.
 */
public class TutorialUtil {


    /**
     * Returns the display name for a tutorial index by resolving a string resource on each call,
     * so the text follows the Context's current locale.
     */
    public static String getTutorialName(Context context, int tutorial) {
        switch (tutorial) {
            case 0:
                return context.getString(R.string.fascia_hand);
            case 1:
                return context.getString(R.string.fascia_back);
            case 2:
                return context.getString(R.string.fascia_abs);
            case 3:
                return context.getString(R.string.fascia_neck);
            case 4:
                return context.getString(R.string.fascia_feet);
            case 5:
                return context.getString(R.string.fascia_calf);
            case 6:
                return context.getString(R.string.fascia_calf_hamstring);
            case 7:
                return context.getString(R.string.fascia_thigh);
            case 8:
                return context.getString(R.string.fascia_thigh_hamstring);
            case 9:
                return context.getString(R.string.fascia_chest);
            // Any index outside 0 to 9, including negative values, yields an empty string rather
            // than null, so callers can set it on a text view without a null check.
            default:
                return "";
        }
    }

    /**
     * Returns the collection image for a tutorial index through ContextCompat, which also works on
     * older API levels; indices 3 and 8 have no case here, so they return null just like an
     * unknown index.
     */
    public static Drawable getTutorialCollectImage(Context context, int tutorial) {
        switch (tutorial) {
            case 0:
                return ContextCompat.getDrawable(context, R.drawable.fasciagun_tutorials_shou_pic);
            case 1:
                return ContextCompat.getDrawable(context, R.drawable.fasciagun_tutorials_beibu_pic);
            case 2:
                return ContextCompat.getDrawable(context, R.drawable.fasciagun_tutorials_fuji_pic);
            case 4:
                return ContextCompat.getDrawable(context, R.drawable.fasciagun_tutorials_jiaobu_pic);
            case 5:
                return ContextCompat.getDrawable(context, R.drawable.fasciagun_tutorials_xiaotui_pic);
            case 6:
                return ContextCompat.getDrawable(context, R.drawable.fasciagun_tutorials_xiaotuihouji_pic);
            case 7:
                return ContextCompat.getDrawable(context, R.drawable.fasciagun_tutorials_datui_pci);
            case 9:
                return ContextCompat.getDrawable(context, R.drawable.fasciagun_tutorials_xiongbu_pic);
            // Callers must null-check the result, because indices 3 and 8 as well as out-of-range
            // values land here.
            default:
                return null;
        }
    }

    /**
     * Returns the introduction image for a tutorial index; it covers the same indices as
     * getTutorialCollectImage, so 3, 8 and unknown values give null.
     */
    public static Drawable getTutorialPreviewImage(Context context, int tutorial) {
        switch (tutorial) {
            case 0:
                return ContextCompat.getDrawable(context, R.drawable.fasciagun_tutorials_introduce_shoubu_pic);
            case 1:
                return ContextCompat.getDrawable(context, R.drawable.fasciagun_tutorials_introduce_beibu_pic);
            case 2:
                return ContextCompat.getDrawable(context, R.drawable.fasciagun_tutorials_introduce_fuji_pic);
            case 4:
                return ContextCompat.getDrawable(context, R.drawable.fasciagun_tutorials_introduce_jiaobu_pic);
            case 5:
                return ContextCompat.getDrawable(context, R.drawable.fasciagun_tutorials_introduce_xiaotui_pic);
            case 6:
                return ContextCompat.getDrawable(context, R.drawable.fasciagun_tutorials_introduce_jiaohouji_pic);
            case 7:
                return ContextCompat.getDrawable(context, R.drawable.fasciagun_tutorials_introduce_datui_pic);
            case 9:
                return ContextCompat.getDrawable(context, R.drawable.fasciagun_tutorials_introduce_xiongbu_pic);
            default:
                return null;
        }
    }

    /**
     * Returns the tip text for a tutorial index; it covers all ten indices, the same as
     * getTutorialName.
     */
    public static String getTutorialTip(Context context, int tutorial) {
        switch (tutorial) {
            case 0:
                return context.getString(R.string.fascia_hand_tip);
            case 1:
                return context.getString(R.string.fascia_back_tip);
            case 2:
                return context.getString(R.string.fascia_abs_tip);
            case 3:
                return context.getString(R.string.fascia_neck_tip);
            case 4:
                return context.getString(R.string.fascia_feet_tip);
            case 5:
                return context.getString(R.string.fascia_calf_tip);
            case 6:
                return context.getString(R.string.fascia_calf_hamstrings_tip);
            case 7:
                return context.getString(R.string.fascia_thigh_tip);
            case 8:
                return context.getString(R.string.fascia_thigh_hamstrings_tip);
            case 9:
                return context.getString(R.string.fascia_chest_tip);
            // An unknown index gives an empty string, so a tip view shows nothing instead of
            // failing.
            default:
                return "";
        }
    }

    /**
     * Builds the ordered step list for a tutorial index; each known index yields exactly two
     * TutorialStepBean entries, and position 0 or 1 in the list lines up with the step argument of
     * getTutorialStepImage.
     */
    public static List<TutorialStepBean> getTutorialStep(Context context, int tutorial) {
        // A new ArrayList is created on every call, so the caller owns the list and may change it
        // without affecting later calls.
        List<TutorialStepBean> beans = new ArrayList<>();
        switch (tutorial) {
            case 0:
                // Each bean gets a step-specific title, the same shared step text, and a number
                // that is equal for both steps of one tutorial; here both steps use 60.
                beans.add(new TutorialStepBean(context.getString(R.string.fascia_hand_step_1), context.getString(R.string.fascia_step_text), 60));
                beans.add(new TutorialStepBean(context.getString(R.string.fascia_hand_step_2), context.getString(R.string.fascia_step_text), 60));
                break;
            case 1:
                beans.add(new TutorialStepBean(context.getString(R.string.fascia_back_step_1), context.getString(R.string.fascia_step_text), 60));
                beans.add(new TutorialStepBean(context.getString(R.string.fascia_back_step_2), context.getString(R.string.fascia_step_text), 60));
                break;
            case 2:
                // The abdomen steps use 30, half the value the hand and back steps use.
                beans.add(new TutorialStepBean(context.getString(R.string.fascia_abs_step_1), context.getString(R.string.fascia_step_text), 30));
                beans.add(new TutorialStepBean(context.getString(R.string.fascia_abs_step_2), context.getString(R.string.fascia_step_text), 30));
                break;
            case 3:
                beans.add(new TutorialStepBean(context.getString(R.string.fascia_neck_step_1), context.getString(R.string.fascia_step_text), 30));
                beans.add(new TutorialStepBean(context.getString(R.string.fascia_neck_step_2), context.getString(R.string.fascia_step_text), 30));
                break;
            case 4:
                // The feet steps use 120, the largest value in this table.
                beans.add(new TutorialStepBean(context.getString(R.string.fascia_feet_step_1), context.getString(R.string.fascia_step_text), 120));
                beans.add(new TutorialStepBean(context.getString(R.string.fascia_feet_step_2), context.getString(R.string.fascia_step_text), 120));
                break;
            case 5:
                beans.add(new TutorialStepBean(context.getString(R.string.fascia_calf_step_1), context.getString(R.string.fascia_step_text), 30));
                beans.add(new TutorialStepBean(context.getString(R.string.fascia_calf_step_2), context.getString(R.string.fascia_step_text), 30));
                break;
            case 6:
                beans.add(new TutorialStepBean(context.getString(R.string.fascia_calf_hamstring_step_1), context.getString(R.string.fascia_step_text), 60));
                beans.add(new TutorialStepBean(context.getString(R.string.fascia_calf_hamstring_step_2), context.getString(R.string.fascia_step_text), 60));
                break;
            case 7:
                beans.add(new TutorialStepBean(context.getString(R.string.fascia_thigh_step_1), context.getString(R.string.fascia_step_text), 60));
                beans.add(new TutorialStepBean(context.getString(R.string.fascia_thigh_step_2), context.getString(R.string.fascia_step_text), 60));
                break;
            case 8:
                beans.add(new TutorialStepBean(context.getString(R.string.fascia_thigh_hamstring_step_1), context.getString(R.string.fascia_step_text), 30));
                beans.add(new TutorialStepBean(context.getString(R.string.fascia_thigh_hamstring_step_2), context.getString(R.string.fascia_step_text), 30));
                break;
            case 9:
                beans.add(new TutorialStepBean(context.getString(R.string.fascia_chest_step_1), context.getString(R.string.fascia_step_text), 60));
                beans.add(new TutorialStepBean(context.getString(R.string.fascia_chest_step_2), context.getString(R.string.fascia_step_text), 60));
                break;
        }
        // When the index matches no case, nothing is added and an empty list is returned, so
        // callers iterating it simply draw no steps.
        return beans;
    }


    /**
     * Returns the image for one step of one tutorial; step 0 maps to the resource whose name ends
     * in right_pic and step 1 to the one ending in left_pic, matching the two entries from
     * getTutorialStep.
     */
    public static Drawable getTutorialStepImage(Context context, int tutorial, int step) {
        switch (tutorial) {
            case 0:
                // Only step values 0 and 1 are handled; any other step, such as 2, skips both
                // branches and reaches the break.
                if (step == 0) {
                    return ContextCompat.getDrawable(context, R.drawable.fasciagun_tutorials_introduce_shoubu_right_pic);
                } else if (step == 1) {
                    return ContextCompat.getDrawable(context, R.drawable.fasciagun_tutorials_introduce_shoubu_left_pic);
                }
                // Breaking out instead of returning sends every unmatched step to the shared null
                // return at the end of the method.
                break;
            case 1:
                if (step == 0) {
                    return ContextCompat.getDrawable(context, R.drawable.fasciagun_tutorials_introduce_beibu_right_pic);
                } else if (step == 1) {
                    return ContextCompat.getDrawable(context, R.drawable.fasciagun_tutorials_introduce_beibu_left_pic);
                }
                break;
            case 2:
                if (step == 0) {
                    return ContextCompat.getDrawable(context, R.drawable.fasciagun_tutorials_introduce_fuji_right_pic);
                } else if (step == 1) {
                    return ContextCompat.getDrawable(context, R.drawable.fasciagun_tutorials_introduce_fuji_left_pic);
                }
                break;
            case 4:
                if (step == 0) {
                    return ContextCompat.getDrawable(context, R.drawable.fasciagun_tutorials_introduce_jiaobu_right_pic);
                } else if (step == 1) {
                    return ContextCompat.getDrawable(context, R.drawable.fasciagun_tutorials_introduce_jiaobu_left_pic);
                }
                break;
            case 5:
                if (step == 0) {
                    return ContextCompat.getDrawable(context, R.drawable.fasciagun_tutorials_introduce_xiaotui_right_pic);
                } else if (step == 1) {
                    return ContextCompat.getDrawable(context, R.drawable.fasciagun_tutorials_introduce_xiaotui_left_pic);
                }

                break;
            case 6:
                if (step == 0) {
                    return ContextCompat.getDrawable(context, R.drawable.fasciagun_tutorials_introduce_jiaohouji_right_pic);
                } else if (step == 1) {
                    return ContextCompat.getDrawable(context, R.drawable.fasciagun_tutorials_introduce_jiaohouji_left_pic);
                }
                break;
            case 7:
                if (step == 0) {
                    return ContextCompat.getDrawable(context, R.drawable.fasciagun_tutorials_introduce_datui_right_pic);
                } else if (step == 1) {
                    return ContextCompat.getDrawable(context, R.drawable.fasciagun_tutorials_introduce_datui_left_pic);
                }
                break;
            case 9:
                if (step == 0) {
                    return ContextCompat.getDrawable(context, R.drawable.fasciagun_tutorials_introduce_xiongbu_right_pic);
                } else if (step == 1) {
                    return ContextCompat.getDrawable(context, R.drawable.fasciagun_tutorials_introduce_xiongbu_left_pic);
                }
                break;
        }
        // Reached for tutorials 3 and 8, for unknown indices, and for any step other than 0 or 1,
        // so the caller must null-check the result.
        return null;
    }
}
