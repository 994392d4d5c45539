/*
 * Supplies the id and content strings that BaseDiffCallback compares.
 */
package com.common.utils.diff;

public interface BaseDiffDto {
    String getItemId();
    String getContent();
}
