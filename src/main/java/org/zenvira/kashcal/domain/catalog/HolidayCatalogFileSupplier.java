/*
 * Adapts HolidayCatalogFile.createSerializer() to fy1 by returning its result from invoke().
 */
package org.zenvira.kashcal.domain.catalog;

import unnamed.fy1;

public final class HolidayCatalogFileSupplier implements fy1 {

    @Override
    public final Object invoke() {
        return HolidayCatalogFile.createSerializer();
    }
}
