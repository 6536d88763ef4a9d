/*
 * Immutable record of one configured playlist. It holds connection details (url, credentials, user
 * agent, output format), its type and source, two sync timestamps and optional account data. The
 * full constructor takes every field. The short constructor builds a MANUAL playlist with id 0 and
 * zero sync times, nulling optional values by mask. copy can change only the epg url, the sync
 * times and the account data. equals, hashCode and toString cover all sixteen fields.
 */
package app.playlist;

import pa.Intrinsics;

public final class PlaylistEntity {
    public final String accountStatus;
    public final long lastEpgSync;
    public final long lastSync;
    public final long id;
    /**
     * maxConnections and expiresAt are boxed so they can be null.
     */
    public final Integer maxConnections;
    public final String name;
    public final String outputFormat;
    public final String password;
    public final String remoteId;
    public final SourceType source;
    public final Long expiresAt;
    public final PlaylistType type;
    public final String url;
    public final String username;
    public final String epgUrl;
    public final String userAgent;

    /**
     * Five values are required: name, type, url, outputFormat and source. The rest, including
     * username and password, may be null. id, lastSync and lastEpgSync are primitives, so they
     * have no null state.
     */
    public PlaylistEntity(long id, String name, PlaylistType type, String url, String username, String password, String epgUrl, String userAgent, String outputFormat, SourceType source, String remoteId, long lastSync, long lastEpgSync, String accountStatus, Long expiresAt, Integer maxConnections) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(outputFormat, "outputFormat");
        Intrinsics.checkNotNullParameter(source, "source");
        this.id = id;
        this.name = name;
        this.type = type;
        this.url = url;
        this.username = username;
        this.password = password;
        this.epgUrl = epgUrl;
        this.userAgent = userAgent;
        this.outputFormat = outputFormat;
        this.source = source;
        this.remoteId = remoteId;
        this.lastSync = lastSync;
        this.lastEpgSync = lastEpgSync;
        this.accountStatus = accountStatus;
        this.expiresAt = expiresAt;
        this.maxConnections = maxConnections;
    }

    // Each set bit in mask keeps the entity's own value instead of the given argument.
    public static PlaylistEntity copy(PlaylistEntity entity, String epgUrl, long lastSync, long lastEpgSync, String accountStatus, Long expiresAt, Integer maxConnections, int mask) {
        String newEpgUrl = (mask & 0x40) != 0 ? entity.epgUrl : epgUrl;
        long newLastSync = (mask & 0x800) != 0 ? entity.lastSync : lastSync;
        long newLastEpgSync = (mask & 0x1000) != 0 ? entity.lastEpgSync : lastEpgSync;
        String newAccountStatus = (mask & 0x2000) != 0 ? entity.accountStatus : accountStatus;
        Long newExpiresAt = (mask & 0x4000) != 0 ? entity.expiresAt : expiresAt;
        Integer newMaxConnections = (mask & 0x8000) != 0 ? entity.maxConnections : maxConnections;
        Intrinsics.checkNotNullParameter(entity.name, "name");
        Intrinsics.checkNotNullParameter(entity.type, "type");
        Intrinsics.checkNotNullParameter(entity.url, "url");
        Intrinsics.checkNotNullParameter(entity.outputFormat, "outputFormat");
        Intrinsics.checkNotNullParameter(entity.source, "source");
        return new PlaylistEntity(entity.id, entity.name, entity.type, entity.url, entity.username, entity.password, newEpgUrl, entity.userAgent, entity.outputFormat, entity.source, entity.remoteId, newLastSync, newLastEpgSync, newAccountStatus, newExpiresAt, newMaxConnections);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlaylistEntity)) {
            return false;
        }
        PlaylistEntity playlistEntity = (PlaylistEntity) obj;
        // type and source are enums, so == compares them.
        return this.id == playlistEntity.id && Intrinsics.areEqual(this.name, playlistEntity.name) && this.type == playlistEntity.type && Intrinsics.areEqual(this.url, playlistEntity.url) && Intrinsics.areEqual(this.username, playlistEntity.username) && Intrinsics.areEqual(this.password, playlistEntity.password) && Intrinsics.areEqual(this.epgUrl, playlistEntity.epgUrl) && Intrinsics.areEqual(this.userAgent, playlistEntity.userAgent) && Intrinsics.areEqual(this.outputFormat, playlistEntity.outputFormat) && this.source == playlistEntity.source && Intrinsics.areEqual(this.remoteId, playlistEntity.remoteId) && this.lastSync == playlistEntity.lastSync && this.lastEpgSync == playlistEntity.lastEpgSync && Intrinsics.areEqual(this.accountStatus, playlistEntity.accountStatus) && Intrinsics.areEqual(this.expiresAt, playlistEntity.expiresAt) && Intrinsics.areEqual(this.maxConnections, playlistEntity.maxConnections);
    }

    @Override
    public final int hashCode() {
        int result = Long.hashCode(this.id);
        result = result * 31 + this.name.hashCode();
        // An enum's hashCode is its identity hash, so the result is stable only within one process
        // and should not be persisted.
        result = result * 31 + this.type.hashCode();
        result = result * 31 + this.url.hashCode();
        result = result * 31 + (this.username == null ? 0 : this.username.hashCode());
        result = result * 31 + (this.password == null ? 0 : this.password.hashCode());
        result = result * 31 + (this.epgUrl == null ? 0 : this.epgUrl.hashCode());
        result = result * 31 + (this.userAgent == null ? 0 : this.userAgent.hashCode());
        result = result * 31 + this.outputFormat.hashCode();
        result = result * 31 + this.source.hashCode();
        result = result * 31 + (this.remoteId == null ? 0 : this.remoteId.hashCode());
        result = result * 31 + Long.hashCode(this.lastSync);
        result = result * 31 + Long.hashCode(this.lastEpgSync);
        result = result * 31 + (this.accountStatus == null ? 0 : this.accountStatus.hashCode());
        result = result * 31 + (this.expiresAt == null ? 0 : this.expiresAt.hashCode());
        return result * 31 + (this.maxConnections != null ? this.maxConnections.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Prints all sixteen fields in constructor order, and null values print as null.
        StringBuilder sb = new StringBuilder("PlaylistEntity(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", url=");
        sb.append(this.url);
        sb.append(", username=");
        sb.append(this.username);
        sb.append(", password=");
        sb.append(this.password);
        sb.append(", epgUrl=");
        sb.append(this.epgUrl);
        sb.append(", userAgent=");
        sb.append(this.userAgent);
        sb.append(", outputFormat=");
        sb.append(this.outputFormat);
        sb.append(", source=");
        sb.append(this.source);
        sb.append(", remoteId=");
        sb.append(this.remoteId);
        sb.append(", lastSync=");
        sb.append(this.lastSync);
        sb.append(", lastEpgSync=");
        sb.append(this.lastEpgSync);
        sb.append(", accountStatus=");
        sb.append(this.accountStatus);
        sb.append(", expiresAt=");
        sb.append(this.expiresAt);
        sb.append(", maxConnections=");
        sb.append(this.maxConnections);
        sb.append(")");
        return sb.toString();
    }

    // Set bits in mask fall back to the defaults: null for optional values, "ts" for outputFormat.
    public PlaylistEntity(String name, PlaylistType playlistType, String url, String username, String password, String epgUrl, String userAgent, String outputFormat, String accountStatus, Long expiresAt, Integer maxConnections, int mask) {
        this(0L, name, playlistType, url, (mask & 16) != 0 ? null : username, (mask & 32) != 0 ? null : password, (mask & 64) != 0 ? null : epgUrl, userAgent, (mask & 256) != 0 ? "ts" : outputFormat, SourceType.MANUAL, null, 0L, 0L, (mask & 8192) != 0 ? null : accountStatus, (mask & 16384) != 0 ? null : expiresAt, (mask & 32768) != 0 ? null : maxConnections);
    }
}
