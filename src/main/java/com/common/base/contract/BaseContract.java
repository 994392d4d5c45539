/*
 * An empty interface that declares no methods or constants.
 */
package com.common.base.contract;

public interface BaseContract {

}
