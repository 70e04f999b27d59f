// Stand-in for the ConvenientBanner library (not served).
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator {
	Object createHolder();
}
