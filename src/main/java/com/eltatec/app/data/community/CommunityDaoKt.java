/*
 * Converts community rows between SQLite cursors and model objects, in both directions, using the
 * column names of the community tables. The readers resolve required columns with
 * getColumnIndexOrThrow and optional ones through getLongOrNull and getStringOrNull. The writers
 * fill ContentValues with the same names, storing types by wire id and booleans as 1 or 0 so the
 * readers can turn them back. The access$toContentValues methods let callers outside this class
 * reach the private writers.
 */
package com.eltatec.app.data.community;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

import unnamed.Diagnostics;

public final class CommunityDaoKt {

    /**
     * Each of these four methods only delegates to the private toContentValues overload for the
     * same argument type.
     */
    public static final ContentValues access$toContentValues(CommunityPoiState state) {
        return toContentValues(state);
    }

    public static final ContentValues access$toContentValues(CommunityReport report) {
        return toContentValues(report);
    }

    public static final ContentValues access$toContentValues(CommunityVote vote) {
        return toContentValues(vote);
    }

    public static final ContentValues access$toContentValues(OutboundItem item) {
        return toContentValues(item);
    }

    @NonNull
    static final OutboundItem toOutbound(@NonNull Cursor cursor) {
        // A missing required column throws IllegalArgumentException, and a NULL payload_json or
        // endpoint throws NullPointerException. last_attempt_at becomes null when its column is
        // missing or NULL.
        return new OutboundItem(
                cursor.getLong(cursor.getColumnIndexOrThrow("id")),
                Objects.requireNonNull(cursor.getString(cursor.getColumnIndexOrThrow("payload_json"))),
                Objects.requireNonNull(cursor.getString(cursor.getColumnIndexOrThrow("endpoint"))),
                cursor.getLong(cursor.getColumnIndexOrThrow("created_at")),
                getLongOrNull(cursor, "last_attempt_at"),
                cursor.getInt(cursor.getColumnIndexOrThrow("attempts"))
        );
    }

    @Nullable
    static final CommunityPoiState toPoiState(@NonNull Cursor cursor) {
        String typeStr = cursor.getString(cursor.getColumnIndexOrThrow("poi_type"));
        long id = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
        String serverId = getStringOrNull(cursor, "server_id");
        // The stored type string is mapped back through fromWireId. A value it does not recognize
        // skips construction and leads to the null return below.
        @Nullable
        PoiStateType type0 = PoiStateType.Companion.fromWireId(typeStr);
        if (type0 != null) {
            PoiStateType type = type0;
            return new CommunityPoiState(
                    id,
                    serverId,
                    type,
                    getStringOrNull(cursor, "osm_id"),
                    cursor.getDouble(cursor.getColumnIndexOrThrow("lat")),
                    cursor.getDouble(cursor.getColumnIndexOrThrow("lon")),
                    cursor.getLong(cursor.getColumnIndexOrThrow("created_at")),
                    cursor.getLong(cursor.getColumnIndexOrThrow("expires_at")),
                    Objects.requireNonNull(cursor.getString(cursor.getColumnIndexOrThrow("reporter_uuid"))),
                    Objects.requireNonNull(cursor.getString(cursor.getColumnIndexOrThrow("state_json"))),
                    cursor.getInt(cursor.getColumnIndexOrThrow("sync_status"))
            );
        }
        // The raw wire id goes with a message prefix to Diagnostics.withPrefix. The row then
        // yields null rather than an exception.
        Diagnostics.withPrefix(typeStr, "Unknown PoiStateType wireId in DB: ");
        return null;
    }

    @Nullable
    static final CommunityReport toReport(@NonNull Cursor cursor) {
        String typeStr = cursor.getString(cursor.getColumnIndexOrThrow("type"));
        long id = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
        String serverId = getStringOrNull(cursor, "server_id");
        // This follows the same rule as toPoiState: a type string that ReportType's fromWireId
        // does not know leads to null.
        @Nullable
        ReportType type0 = ReportType.Companion.fromWireId(typeStr);
        if (type0 != null) {
            ReportType type = type0;
            return new CommunityReport(
                    id,
                    serverId,
                    type,
                    cursor.getDouble(cursor.getColumnIndexOrThrow("lat")),
                    cursor.getDouble(cursor.getColumnIndexOrThrow("lon")),
                    cursor.getLong(cursor.getColumnIndexOrThrow("created_at")),
                    cursor.getLong(cursor.getColumnIndexOrThrow("expires_at")),
                    Objects.requireNonNull(cursor.getString(cursor.getColumnIndexOrThrow("reporter_uuid"))),
                    getStringOrNull(cursor, "description"),
                    cursor.getInt(cursor.getColumnIndexOrThrow("confidence_up")),
                    cursor.getInt(cursor.getColumnIndexOrThrow("confidence_down")),
                    cursor.getInt(cursor.getColumnIndexOrThrow("sync_status"))
            );
        }
        Diagnostics.withPrefix(typeStr, "Unknown ReportType wireId in DB: ");
        return null;
    }

    @NonNull
    static final CommunityVote toVote(@NonNull Cursor cursor) {
        // The report and POI links are read as separate nullable ids. is_up reads as true only for
        // the stored value 1, matching the 1 or 0 written by the vote writer.
        return new CommunityVote(
                cursor.getLong(cursor.getColumnIndexOrThrow("id")),
                getLongOrNull(cursor, "report_local_id"),
                getLongOrNull(cursor, "poi_local_id"),
                Objects.requireNonNull(cursor.getString(cursor.getColumnIndexOrThrow("voter_uuid"))),
                cursor.getInt(cursor.getColumnIndexOrThrow("is_up")) == 1,
                cursor.getLong(cursor.getColumnIndexOrThrow("created_at")),
                cursor.getInt(cursor.getColumnIndexOrThrow("sync_status"))
        );
    }

    @Nullable
    private static final Long getLongOrNull(Cursor cursor, String column) {
        // getColumnIndex returns -1 for a missing column, so an absent column and an SQL NULL both
        // give null instead of an exception.
        int idx = cursor.getColumnIndex(column);
        return (idx < 0 || cursor.isNull(idx)) ? null : cursor.getLong(idx);
    }

    @Nullable
    private static final String getStringOrNull(Cursor cursor, String column) {
        int idx = cursor.getColumnIndex(column);
        return (idx < 0 || cursor.isNull(idx)) ? null : cursor.getString(idx);
    }

    private static final ContentValues toContentValues(CommunityReport report) {
        ContentValues cv = new ContentValues();
        // The keys match the community_reports columns one to one, so adding a column means
        // changing this writer and toReport together.
        cv.put("id", report.getId());
        cv.put("server_id", report.getServerId());
        // The type is stored as its wire id, the form that toReport reads back through
        // ReportType.Companion.fromWireId.
        cv.put("type", report.getType().getWireId());
        cv.put("lat", report.getLat());
        cv.put("lon", report.getLon());
        cv.put("created_at", report.getCreatedAt());
        cv.put("expires_at", report.getExpiresAt());
        cv.put("reporter_uuid", report.getReporterUuid());
        cv.put("description", report.getDescription());
        cv.put("confidence_up", report.getConfidenceUp());
        cv.put("confidence_down", report.getConfidenceDown());
        cv.put("sync_status", report.getSyncStatus());
        return cv;
    }

    private static final ContentValues toContentValues(CommunityPoiState state) {
        ContentValues cv = new ContentValues();
        cv.put("id", state.getId());
        cv.put("server_id", state.getServerId());
        // poi_type holds the wire id that toPoiState turns back into a PoiStateType.
        cv.put("poi_type", state.getType().getWireId());
        cv.put("osm_id", state.getOsmId());
        cv.put("lat", state.getLat());
        cv.put("lon", state.getLon());
        cv.put("created_at", state.getCreatedAt());
        cv.put("expires_at", state.getExpiresAt());
        cv.put("reporter_uuid", state.getReporterUuid());
        cv.put("state_json", state.getStateJson());
        cv.put("sync_status", state.getSyncStatus());
        return cv;
    }

    private static final ContentValues toContentValues(CommunityVote vote) {
        ContentValues cv = new ContentValues();
        cv.put("id", vote.getId());
        cv.put("report_local_id", vote.getReportLocalId());
        cv.put("poi_local_id", vote.getPoiLocalId());
        cv.put("voter_uuid", vote.getVoterUuid());
        // The boolean is written as 1 or 0 to fit the INTEGER is_up column and the == 1 test in
        // toVote.
        cv.put("is_up", vote.isUp() ? 1 : 0);
        cv.put("created_at", vote.getCreatedAt());
        cv.put("sync_status", vote.getSyncStatus());
        return cv;
    }

    private static final ContentValues toContentValues(OutboundItem item) {
        ContentValues cv = new ContentValues();
        cv.put("id", item.getId());
        cv.put("payload_json", item.getPayloadJson());
        cv.put("endpoint", item.getEndpoint());
        cv.put("created_at", item.getCreatedAt());
        // last_attempt_at may be null, the case that toOutbound reads back through getLongOrNull.
        cv.put("last_attempt_at", item.getLastAttemptAt());
        cv.put("attempts", item.getAttempts());
        return cv;
    }
}
