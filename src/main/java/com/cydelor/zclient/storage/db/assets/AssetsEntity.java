/*
 * An immutable row of the Assets2 table, written and read in batches through AssetsDao.
 */
package com.cydelor.zclient.storage.db.assets;

/**
 * One row of the Assets2 table.
 */
public final class AssetsEntity {
    public final String id;
    public final String token;
    public final String name;
    public final String encryption;
    public final String mime;
    /**
     * The sha array is kept exactly as it was passed in. Compare hash values with Arrays.equals,
     * because == and equals on arrays only compare references.
     */
    public final byte[] sha;
    public final int size;
    public final String source;
    public final String preview;
    public final String details;
    public final String conversationId;

    public AssetsEntity(String id, String token, String name, String encryption, String mime, byte[] sha,
                        int size, String source, String preview, String details, String conversationId) {
        this.id = id;
        this.token = token;
        this.name = name;
        this.encryption = encryption;
        this.mime = mime;
        this.sha = sha;
        this.size = size;
        this.source = source;
        this.preview = preview;
        this.details = details;
        this.conversationId = conversationId;
    }
}
