// Stands in for input-mask's (com.redmadrobot.inputmask) affinity strategy: how a format is picked.
package com.redmadrobot.inputmask.helper;

public enum AffinityCalculationStrategy {
    /** The format that takes the most characters of the whole text wins; the primary on a tie. */
    WHOLE_STRING
}
