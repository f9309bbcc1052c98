/*
 * Pairs one event's stored JSON with its upload JSON. EventSendWorker adds originData to a pack's
 * dataJson and uploadData to its uploadEvents. Equality and hashing depend on both objects.
 */
package app.eventstore;

import org.json.JSONObject;

import util.NullChecks;

public final class QueryEventData {
    public final JSONObject originData;
    public final JSONObject uploadData;

    public QueryEventData(JSONObject originJson, JSONObject uploadJson) {
        NullChecks.checkNotNullParameter(originJson, "originJson");
        NullChecks.checkNotNullParameter(uploadJson, "uploadJson");
        this.originData = originJson;
        this.uploadData = uploadJson;
    }

    @Override
    public final boolean equals(Object obj) {
        // Two instances are equal when they are the same object, or when both pairs of fields
        // match by areEqual.
        if (this != obj) {
            if (obj instanceof QueryEventData) {
                QueryEventData queryEventData = (QueryEventData) obj;
                if (NullChecks.areEqual(this.originData, queryEventData.originData)
                        && NullChecks.areEqual(this.uploadData, queryEventData.uploadData)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        JSONObject jSONObject = this.originData;
        int uploadHash = 0;
        // The hash is the origin hash times 31 plus the upload hash; for example, hashes of 2 and
        // 5 give 67.
        int hashCode = ((jSONObject != null ? jSONObject.hashCode() : 0) * 31);
        JSONObject jSONObject2 = this.uploadData;
        if (jSONObject2 != null) {
            uploadHash = jSONObject2.hashCode();
        }
        return hashCode + uploadHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("QueryEventData(originJson=");
        sb.append((Object) this.originData);
        sb.append(", uploadJson=");
        sb.append((Object) this.uploadData);
        sb.append(")");
        return sb.toString();
    }
}
