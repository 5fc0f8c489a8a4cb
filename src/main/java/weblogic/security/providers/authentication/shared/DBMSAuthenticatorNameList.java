package weblogic.security.providers.authentication.shared;

import com.bea.common.logger.spi.LoggerSpi;

import java.util.Enumeration;

/**
 * A cursor over the user or group names returned by a query.
 */
public abstract class DBMSAuthenticatorNameList {
    private LoggerSpi LOGGER = null;
	/**
	 * the cursor id, for this list
	 */
	protected int id;

	/**
	 * this is how we uniqueify the cursor name
	 */
	protected String cursorName;

	/**
	 * the delegate provides info we need
	 */
	protected DBMSAuthenticatorDelegate delegate;

	/**
	 * the record set from the query.
	 */
	protected Enumeration results;

	/**
	 * the maximum number of users to return
	 */
	protected int maximumToReturn;

	/**
	 * the current position
	 */
	protected int currEntryNum;

	/**
	 * the current entry, or null when there is none.
	 */
	protected Object currEntry;

	/**
	 * @param cursorName the name of this cursor
	 * @param delegate the delegate provides info we need
	 * @param results the record set from the query.
	 * @param maximumToReturn, the maximum number of users to 
	 * return. (0 or negative returns all)
	 */
	public DBMSAuthenticatorNameList(String cursorName, 
		DBMSAuthenticatorDelegate delegate, 
		Enumeration results, 
		int maximumToReturn) {

        LOGGER = delegate.getLogger();
		id = delegate.getNextCursorId();
		this.cursorName = cursorName + this.hashCode() + id;
		this.delegate = delegate;
		this.results = results;
		this.maximumToReturn = maximumToReturn;		
		currEntryNum = 0;

	}

	/**
	 * Returns true if there is a current user or group.
	 * @return true if there is a current entry.
	 * @exception Exception if an error occurred
	 */
	public boolean haveCurrent() throws Exception {
		return(currEntry != null);
	}
	/**
	 * Move the cursor to the next entry. Entries are
	 * returned in order, based upon the result set
	 * returned by the query.
	 * There is potentially a max number returned.
	 * 
	 * @exception Exception if an error occurred
	 */
	public void advance() throws Exception {
		if (results == null) {
			currEntry = null;
		} else {
			if (results.hasMoreElements() == true) {
				if(maximumToReturn <= 0 || currEntryNum < maximumToReturn) {
					currEntry = results.nextElement();
					currEntryNum++;
				} else {
					close();
					currEntry = null;
				}
			} else {
				close();
				currEntry = null;
			}
		}

	}
	/**
	 * Cleans up any resources (e.g. results set)
	 * from the advance method.
	 * 
	 * @exception Exception if an error occurred
	 */
	public void close() throws Exception {
    	if (results != null && results instanceof DBMSSQLResultSetEnumerationImpl) {
    		((DBMSSQLResultSetEnumerationImpl)results).close();
        }
	}


	/**
	 * Returns the name of the current user or group.
	 * 
	 * @exception Exception if an error occurred
	 */
	public String getCurrentName() throws Exception {
		if (currEntry == null) return null;
		return (String)currEntry;
	}
    /**
     * Returns the entry itself as a string; the attribute name is ignored.
     */
    public String getStringAttr(Object entry, String AttrName) {
		return (String)entry;
    }
	/**
	 * Get the cursor name.
	 */
	public String getCursorName() {
		return cursorName;
	}

	
}
