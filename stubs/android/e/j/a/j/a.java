// Stands for stetho's websocket Frame (com.facebook.stetho.websocket.Frame), under the shrunk name
// that CommonUtils.createEncodedPacket uses. The served stetho keeps Frame package-private, so the
// app cannot name it. Fields as that method fills them: a = fin, e = opcode, f = hasMask,
// g = payloadLen, h = payloadData.
package e.j.a.j;

public class a {
    public boolean a;
    public byte e;
    public boolean f;
    public long g;
    public byte[] h;
}
