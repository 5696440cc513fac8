// Stands in for Shouheng's image compressor (me.shouheng.compress), see Compress: the strategies on
// offer (only the scaling compressor is used).
package me.shouheng.compress.strategy;

import me.shouheng.compress.strategy.compress.Compressor;

public class Strategies {

    public static Compressor compressor() {
        return new Compressor();
    }
}
