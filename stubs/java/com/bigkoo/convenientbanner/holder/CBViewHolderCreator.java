// Stand-in for the ConvenientBanner library (not served): makes the holder of each page.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator {
	Object createHolder();
}
