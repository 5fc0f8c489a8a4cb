/*
 * Wraps the realm's entitlement engine, fetched again from the shared helper on every call. The
 * engine's duplicate-key and finder exceptions become AlreadyExistsException and
 * NotFoundException, and a class name that will not load is rejected before the engine is asked.
 */
package weblogic.security.providers.authorization;

import java.util.ArrayList;

import weblogic.entitlement.data.EnDuplicateKeyException;
import weblogic.entitlement.data.EnFinderException;
import weblogic.management.utils.AlreadyExistsException;
import weblogic.management.utils.InvalidPredicateException;
import weblogic.management.utils.NotFoundException;

/**
 * Manages the predicates registered in a realm's entitlement store. A predicate is registered by
 * the name of a class that loads.
 */
public class DefaultPredicateMgrImpl
{
    private final DefaultAuthorizationUtils helper;

    public DefaultPredicateMgrImpl(DefaultAuthorizationUtils helper)
    {
	this.helper = helper;
    }

    public boolean isRegisteredPredicate(String predClassName)
    {
	return helper.getEngine().isRegisteredPredicate(predClassName);
    }

    /**
     * Returns the registered predicates whose class names match the filter, in which * matches
     * any run of characters; a null filter matches all.
     */
    public String[] getRegisteredPredicates(String nameFilter)
    {
	String[] all = helper.getEngine().getRegisteredPredicates();
	if (nameFilter == null) {
	    return all;
	}
	// Splits on every * with limit -1 so that leading and trailing empty parts are kept, quotes
	// each literal part and joins the parts with .*; for example "com.*Pred" gives
	// \Qcom.\E.*\QPred\E, which has to match the whole class name, because String.matches needs a
	// full match.
	StringBuffer regex = new StringBuffer();
	for (String part : nameFilter.split("\\*", -1)) {
	    if (regex.length() > 0) regex.append(".*");
	    regex.append(java.util.regex.Pattern.quote(part));
	}
	ArrayList result = new ArrayList();
	for (int i = 0; i < all.length; i++) {
	    if (all[i].matches(regex.toString())) result.add(all[i]);
	}
	return (String[]) result.toArray(new String[result.size()]);
    }

    public void registerPredicate(String predClassName)
	throws AlreadyExistsException, InvalidPredicateException
    {
	if (predClassName == null) {
	    throw new InvalidPredicateException("A predicate class name must be given.");
	}
	try {
	    // Loading the class first rejects a name that does not resolve before the store is
	    // touched; only ClassNotFoundException and LinkageError (which includes an initializer
	    // failure) become InvalidPredicateException.
	    Class.forName(predClassName);
	} catch (ClassNotFoundException | LinkageError e) {
	    throw new InvalidPredicateException("The predicate class " + predClassName + " cannot be loaded: " + e);
	}
	try {
	    helper.getEngine().registerPredicate(predClassName);
	} catch (EnDuplicateKeyException e) {
	    throw new AlreadyExistsException(e);
	}
    }

    public void unregisterPredicate(String predClassName) throws NotFoundException
    {
	try {
	    helper.getEngine().unregisterPredicate(predClassName);
	} catch (EnFinderException e) {
	    throw new NotFoundException(e);
	}
    }
}
