/*
 * Splits a requested page (start, limit) between items already held locally (totalItems of them)
 * and a remote fetch for the rest. An offset of -1 marks a side that is not used.
 */
package com.lantalio.connectedcar.helpers.data;

public class PaginationHelper {
    public static class Offsets {
        public final int remoteLimit;
        public final int remoteOffset;
        final int dbLimit;
        final int dbOffset;

        Offsets(int dbLimit, int dbOffset, int remoteLimit, int remoteOffset) {
            this.dbLimit = dbLimit;
            this.dbOffset = dbOffset;
            this.remoteLimit = remoteLimit;
            this.remoteOffset = remoteOffset;
        }
    }

    public Offsets computeOffsets(int start, int limit, int totalItems){
        int dbLimit;
        int remoteLimit;
        int remoteOffset;
        int dbOffset;

        // For example, start=10, limit=20, totalItems=25 gives dbLimit=15 at offset 10 and
        // remoteLimit=5 at offset 25. With start=30, dbLimit=-5, so dbOffset=-1 and all 20 come
        // from remote at offset 30.
        if(start + limit > totalItems){
            dbLimit = totalItems - start;
        }else{
            dbLimit = limit;
        }

        if(dbLimit < 0){
            dbOffset = -1;
        }else{
            dbOffset = start;
        }

        //If there are still results in the remote repository to retrieve, request them
        if(dbLimit >= limit){
            remoteLimit = 0;
        }else if(dbOffset != -1){
            remoteLimit = limit - dbLimit;
        }else{
            remoteLimit = limit;
        }

        if(remoteLimit != 0){
            // Math.max keeps a negative dbLimit from pulling the remote offset below start.
            remoteOffset = start + Math.max(dbLimit, 0);
        }else{
            remoteOffset = -1;
        }

        return new Offsets(dbLimit, dbOffset, remoteLimit, remoteOffset);
    }
}
