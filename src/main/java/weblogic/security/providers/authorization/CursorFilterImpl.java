package weblogic.security.providers.authorization;

import weblogic.entitlement.data.EnCursorResourceFilter;
import weblogic.security.utils.ResourceUtils;

/**
 * Filters the resources of an entitlement cursor by the exact test of a search helper; the
 * helper's name filter is only the coarse one the store applies first.
 */
public class CursorFilterImpl implements EnCursorResourceFilter
{
    private final ResourceUtils.SearchHelper searchHelper;

    public CursorFilterImpl(ResourceUtils.SearchHelper searchHelper)
    {
	this.searchHelper = searchHelper;
    }

    public boolean accept(String resourceName)
    {
	return searchHelper.matches(resourceName);
    }
}
