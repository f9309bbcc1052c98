/*
 * Result of reading one event table: the events found and a maxId, which EventSendWorker uses as
 * the delete bound for packed common events. Equality compares both the list and maxId.
 */
package app.eventstore;

import java.util.List;

import util.NullChecks;

public final class QueryEventResult {
    public final List eventList;
    public final long maxId;

    public QueryEventResult(List<QueryEventData> eventList, long maxId) {
        NullChecks.checkNotNullParameter(eventList, "eventList");
        this.eventList = eventList;
        this.maxId = maxId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof QueryEventResult) {
                Object otherList = ((QueryEventResult) obj).eventList;
                if (NullChecks.areEqual(this.eventList, otherList) && this.maxId == ((QueryEventResult) obj).maxId) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For example, a maxId of 7 and a list hash of 1 give 7 + 31 = 38.
        return Long.hashCode(this.maxId)
                + ((this.eventList != null ? this.eventList.hashCode() : 0) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("QueryEventResult(eventList=");
        sb.append(this.eventList);
        sb.append(", maxId=");
        sb.append(this.maxId);
        sb.append(")");
        return sb.toString();
    }
}
