/*
 * Computes a DiffUtil result between two lists of diffable items, with move detection enabled.
 */
package com.common.utils.diff;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

public class DiffManager {
    private DiffUtil.DiffResult calc(List<BaseDiffDto> oldData, List<BaseDiffDto> newData){
        return DiffUtil.calculateDiff(new BaseDiffCallback<>(oldData,newData),true);
    }
}
