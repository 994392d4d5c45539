/*
 * Marker type with no methods that bounds the view type presenters accept.
 */
package com.common.base.view;

public interface BaseView {
}
