/*
 * Builds twelve static EF extension descriptors through the FF.g and FF.h factories, each tied to
 * a container object, a default instance, an integer argument, a wO0 field type and a value class,
 * and registerAll hands every one of them to a ZA registry. Class initialization fills all fields
 * before registerAll can run, so the registry never receives an unset field.
 */
package unnamed;

public abstract class ExtensionDescriptors {
    public static final EF versionExtension = FF.h(el0.B, 0, null, 151, wO0.INT32, Integer.class);
    public static final EF trackExtension;
    public static final EF albumExtension;
    public static final EF artistExtension;
    public static final EF lyricExtension;
    public static final EF coverExtension;
    public static final EF playlistExtension;
    public static final EF qualityExtension;
    public static final EF contextExtension;
    public static final EF videoExtension;
    public static final EF songExtension;
    public static final EF pageExtension;

    static {
        Lk0 firstContainer = Lk0.a0;
        Ik0 defaultMessage = Ik0.x;
        uO0 messageType = wO0.MESSAGE;
        // Eight of the FF.g descriptors share the Ik0.x default and the integer 150 and differ
        // only in their container.
        trackExtension = FF.g(firstContainer, defaultMessage, 150, messageType, Ik0.class);
        albumExtension = FF.g(Nk0.z, defaultMessage, 150, messageType, Ik0.class);
        artistExtension = FF.g(al0.L, defaultMessage, 150, messageType, Ik0.class);
        // il0.L is shared by three FF.g descriptors, told apart only by the integers 150, 152 and
        // 153, and by qualityExtension, which uses FF.h with Fk0.G passed twice and the integer
        // 151.
        il0 sharedContainer = il0.L;
        lyricExtension = FF.g(sharedContainer, defaultMessage, 150, messageType, Ik0.class);
        coverExtension = FF.g(sharedContainer, defaultMessage, 152, messageType, Ik0.class);
        playlistExtension = FF.g(sharedContainer, defaultMessage, 153, messageType, Ik0.class);
        Fk0 repeatedDefault = Fk0.G;
        qualityExtension = FF.h(sharedContainer, repeatedDefault, repeatedDefault, 151, messageType, Fk0.class);
        contextExtension = FF.g(Vk0.x, defaultMessage, 150, messageType, Ik0.class);
        videoExtension = FF.g(Al0.C, defaultMessage, 150, messageType, Ik0.class);
        songExtension = FF.g(sl0.K, defaultMessage, 150, messageType, Ik0.class);
        pageExtension = FF.g(xl0.D, defaultMessage, 150, messageType, Ik0.class);
    }

    public static void registerAll(ZA registry) {
        registry.a(versionExtension);
        registry.a(trackExtension);
        registry.a(albumExtension);
        registry.a(artistExtension);
        registry.a(lyricExtension);
        registry.a(coverExtension);
        registry.a(playlistExtension);
        registry.a(qualityExtension);
        registry.a(contextExtension);
        registry.a(videoExtension);
        registry.a(songExtension);
        registry.a(pageExtension);
    }
}
