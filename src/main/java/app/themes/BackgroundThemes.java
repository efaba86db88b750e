/*
 * Fixed table of eighteen birds, each pairing a resource name with a common and a scientific name.
 * Each resource name must match both a drawable and a raw sound, because Bird and RingtoneSetter
 * look them up by that name while the app runs.
 */
package app.themes;

import app.model.Bird;

/**
 * The catalog of birds; the splash picks its background among the first 18.
 */
public final class BackgroundThemes {
    /**
     * Entries are Bird(resourceName, name, title); for example, index 0 resolves the drawable and
     * raw resource sabia_laranjeira and names the copied sound Sabiá-laranjeira.wav.
     */
    public static final Bird[] backgrounds = {
            new Bird("sabia_laranjeira", "Sabiá-laranjeira", "Turdus rufiventris"),
            new Bird("sabia_poca", "Sabiá-poca", "Turdus amaurochalinus"),
            new Bird("sabia_barranco", "Sabiá-barranco", "Turdus leucomelas"),
            new Bird("sabia_coleira", "Sabiá-coleira", "Turdus albicollis"),
            new Bird("sabia_una", "Sabiá-una", "Turdus flavipes"),
            new Bird("sabia_do_campo", "Sabiá-do-campo", "Mimus saturninus"),
            new Bird("sabia_ferreiro", "Sabiá-ferreiro", "Turdus subalaris"),
            new Bird("sabia_da_mata", "Sabiá-da-mata", "Turdus fumigatus"),
            new Bird("sabia_de_oculos", "Sabiá-de-óculos", "Turdus nudigenis"),
            new Bird("sabia_da_praia", "Sabiá-da-praia", "Mimus gilvus"),
            new Bird("sabia_pimenta", "Sabiá-pimenta", "Saltator fuliginosus"),
            new Bird("sabia_gonga", "Sabiá-gongá", "Saltator coerulescens"),
            new Bird("sabia_cica", "Sabiá-cica", "Triclaria malachitacea"),
            new Bird("sabia_do_banhado", "Sabiá-do-banhado", "Embernagra platensis"),
            new Bird("sabia_castanho", "Sabiá-castanho", "Cichlopsis leucogenys"),
            new Bird("sabia_de_cabeca_preta", "Sabiá-de-cabeça-preta", "Turdus nigriceps"),
            new Bird("sabia_tropeiro", "Sabiá-tropeiro", "Turdus ignobilis"),
            new Bird("sabia_branco", "Sabiá-branco", "Turdus leucops"),
    };
}
