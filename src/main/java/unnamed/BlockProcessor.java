package unnamed;

/**
 * One round over a shared BitSliceState; the byte arrays are part of the signature only.
 */
interface BlockProcessor {
    void permute(byte[] in, byte[] out);
}
