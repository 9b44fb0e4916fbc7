/*
 * Keeps the BM40 feature flags and a fixed table of short text entries behind one lazily created
 * shared instance. Every flag read and write passes straight through to
 * SPEightbodyfat.getInstance(), and this class keeps no copy of the flags. requestBM40Data joins
 * the support flag and the switch flag, and isNeedShowDialog adds the dialog flag on top of that.
 * Callers get the instance from getInstance, then query or update flags as needed; no call order
 * is required. getDataList returns a fresh, independent list of the table each time, so callers
 * can change their copy without affecting later calls.
 */
package zalvotia.net.eightscale.Utils;

import zalvotia.net.eightscale.SPEightbodyfat;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Only reachable through getInstance, because the constructor is private. Apart from the datas
 * table, instances hold no state; all flag state lives in the SPEightbodyfat singleton, so two
 * reads can differ if something else updates that store in between.
 */
public class Bm40ManagerUtil {

    /**
     * This is a compile-time constant (public static final int with a literal value), so Java
     * copies 3072 into every class that reads it. If the value changes, those classes must be
     * recompiled to see the new number. Nothing in this class reads it.
     */
    public static final int MEASURE_NEED_COUNT = 3072;
    /**
     * Like the count above, this String is a compile-time constant, so its literal is copied into
     * referencing classes at compile time. The same literal elsewhere in the program refers to the
     * same interned String object.
     */
    public static final String UPLOAD_DEVICE_ID = "FEFEFEFEFEFEFEFE";

    /**
     * An instance field rather than a static one, so the array is built once, together with the
     * single instance, on the first getInstance call. The field is final and private, so the
     * reference can't be replaced. getDataList is the only member that reads it, and it always
     * copies the contents out, so the array itself is never handed to callers. Entry order and any
     * repeated entries are kept exactly as written, because the copy preserves both.
     */
    private final String[] datas = new String[] {

            "azrHZktrbmqx", "azrzZks1bmqA", "azr7ZksNbmtt", "azrdZkv0bmtj", "azq/ZkvZbmtt",
            "azq1ZkuNbmtH", "azqWZkhgbmtD", "az1kZkhvbmtb", "az1lZkhibmtB", "az1gZkhdbmsv", "az1KZkhRbmsz",
            "az08Zkj2bmsH", "az0AZkjpbms8", "az09Zki+bmvg", "az3rZki6bmvo", "az0bZkiAbmvn", "az3HZkl0bmv7",
            "az33ZklDbmvT", "az3VZklXbmv6", "az3BZkkIbmvc", "az2nZkkhbmun", "az26ZknFbmuv", "az2gZknDbmuN",
            "az20Zkmqbmu+", "az2PZkmnbmuU", "az2rZknfbmuK", "az3DZkn8blRi", "az13Zkkxbmuf", "azrfZkiqbmuC",
            "azr9Zkgubmu5", "azogZku7bmvR", "azu4ZksMbmvx", "azuuZkqAbmsB", "azv1ZkqhbmsA", "azsdZkpSbmtS",
            "azvuZkoEbmt1", "azsPZkpJbmqW", "azswZkpLbmq3", "azsrZk2Qbmqk", "azsvZkpsbmrc", "azstZk27bmo+",
            "azvpZkpCbmrh", "azujZkoubmr3", "azuPZkrpbmrA", "azvIZkoYbmrt", "azuxZkrfbmr3", "azuMZkrdbmr8",
            "azpBZkt0bmrJ", "azpzZksgbmr8", "azpdZkswbmrW", "azovZks7bmrQ", "azpJZkvjbmqr", "azo8ZksObmqt",
            "azp/Zks+bmrL", "azpiZktUbmq5", "azpuZksmbmrR", "azu+ZktxbmrS", "azuQZktNbmrY", "azvWZktpbmr7",
            "azupZktibmrU", "azvaZkqfbmr4", "azvbZkrbbmr+", "azvnZkqvbmr6", "azvZZkqPbmrp", "azvMZkqCbmr+",
            "azurZkqObmr+", "azvFZkqLbmrs", "azugZktybmrs", "azurZktobmrq", "azu5Zkthbmr2", "azuKZkslbmr/",
            "azuqZksubmrE", "azu6Zkshbmr/", "azp+ZksJbmrL", "azphZkvvbmrR", "azp7ZkujbmrL", "azo4ZkuSbmqo",
            "azoiZkhkbmrb", "azriZkhabmqs", "azoQZkg7bmqM", "azrsZkgHbmqo", "azrEZkjubmqX", "azrAZkjJbmqe",
            "azrAZki4bmt8", "azq9Zki3bmtH", "azqrZki7bmtD", "azq1Zkiebmte", "azquZkiNbmtQ", "azq9Zkl0bmtK",
            "azqfZklmbmsl", "azq3ZklVbms3", "az1JZkk5bmsN", "az1wZkkrbmsH", "az11ZkkwbmsP", "az19Zkk0bmsD",
            "az1KZkkEbmsY", "az1gZkkbbmvh", "az1VZknPbmv1", "az1FZknXbmv0", "az1JZkmDbmvx", "az1qZknSbmvG",
            "azqCZklYbmvg", "azrYZklbbmv0", "azoYZkibbmvh", "azpFZkg5bmvh", "azuPZkhIbmsL", "azv5Zkukbmsh",
            "azviZksFbmtI", "azsMZktFbmtw", "azt6Zkq6bmqM", "aztfZkrCbmrJ", "aztOZkrUbmrO", "azt9Zkofbmr8",
            "aztMZkr7bmoQ", "aztEZkoIbmoC", "azt+ZkrXbmoI", "azssZkrdbmoi", "azs5ZkqRbmoy", "azv6Zktrbmo4",
            "azvSZktZbmoU", "azvMZkvhbmoA", "azuqZkvSbmro", "azuyZkvUbmoV", "azpPZku2bmro", "azpOZkhvbmrr",
            "azpzZkh/bmr/", "azorZkhRbmrG", "azuQZkg5bmqn", "azpzZkgnbmrf", "azuPZkuAbmr6", "azuDZkh7bmql",
            "azuHZkuTbmrW", "azulZku3bmrc", "azumZkuAbmqm", "azsaZksZbmr4", "azvRZkugbmqi", "azsLZksdbmr/",
            "azs3Zkvibmr1", "azv6ZkvBbmr5", "azvoZkv/bmr7", "azvGZkvQbmrF", "azv9ZkuzbmrP", "azvzZkuWbmr+",
            "azvGZkuAbmr7", "azvVZkh2bmrd", "azuJZkhcbmqk", "azuaZkgnbmrY", "azugZkgubmql", "azu5Zkgubmr4",
            "azpmZkj/bmqD", "azpaZkj3bmq8", "azp7ZkjUbmq0", "azpNZkidbmqe", "azolZkiEbmql", "azo7Zkiebmqc",
            "azoKZklqbmqR", "azoLZkidbmtv", "azroZkkjbmtL", "azrpZkkibmtq", "azr3ZkkybmtC", "azrIZknmbmsu",
            "azqmZknJbms0", "azreZknHbmsr", "azq7Zknbbmso", "azq4ZkmTbms8", "az1uZkmdbmsD", "azqhZkmUbmsC",
            "azqzZkmJbmsK", "az1mZlZRbmvj", "az1LZlY2bmv+", "az1HZlYwbmvC", "az16ZlYQbmvO", "az1kZlYwbmvz",
            "az1IZlbobmvN", "az1tZlYTbmuj", "azqqZlZYbmun", "azrqZkmybmut", "azp5Zklcbmvy", "azuHZkiIbmvO",
            "azvqZkjgbmsf", "azstZkg6bmsf", "azsoZkurbmtc", "azt8ZkujbmtG", "aztvZkvzbmtm", "azjRZkt3bmrf",
            "aziGZksjbmqt", "aziSZkslbmrf", "azimZktzbmrM", "aziVZktXbmr3", "azt1ZksAbmrA", "aztSZks5bmrm",
            "azs1ZkvDbmrG", "azs+Zkvdbmrs", "azv7ZkuSbmrC", "azvEZkhzbmr6", "azuDZkgKbmre", "azuYZkgfbmre",
            "azucZkjQbmrf", "azpHZki0bmqI", "azpwZklpbmqX", "azpwZkllbmqS", "azuQZklxbmth", "azp7ZkiUbmqb",
            "azp2ZkiGbmtq", "azuWZkiObmti", "azuIZki+bmt+", "azu+Zkj7bmtn", "azvCZkgBbmqW", "azuvZkj0bmtF",
            "azuwZkjCbmtt", "azvlZkg4bmqM", "azvWZkjXbmto", "azvIZkgabmqF", "azvUZkjlbmqX", "azugZkj+bmts",
            "azvEZkjCbmth", "azuLZkizbmtj", "azp5ZkiNbmtz", "azpqZkljbmtt", "azp5ZkiNbmtq", "azpIZkkvbmtJ",
            "azuaZkkybmt9", "azpgZkkLbmtb", "azo8Zkk+bmtV", "azrrZkn+bmsv", "azozZknWbmsF", "azogZkm5bmst",
            "azoRZkmQbmsP", "azrEZlZcbmsT", "azrjZlZIbmvt", "azqoZlYubmvw", "azqJZlbtbmvz", "azqIZlYdbmvw",
            "azq6ZlbUbmvU", "azqMZlbzbmvy", "az1eZlbSbmu3", "az1pZlbFbmvb", "az1CZlaGbmu1", "az1aZld3bmuH",
            "az1QZldvbmuQ", "az06ZlclblRp", "az0QZlciblRJ", "az1RZld5blRq", "az0wZlcAblRO", "az1LZldrbmud",
            "az0rZlcKblR/", "az1cZlcSblRV", "azqdZlcublRP", "azqgZlaRblRM", "azrLZlb0blRc", "azp8ZkmqbmuZ",
            "azu7ZknLblRv", "azv+ZklKbmuJ", "aztQZkjabmuu", "aztaZkgybmvb", "azidZkhwbmsQ", "azivZku2bms+",
            "azjMZksDbmtK", "azj4ZkvibmtC", "azirZkv4bmts", "azj2ZksKbmqC", "aziqZksybmqs", "azipZkvgbmqh",
            "aziZZkvcbmqs", "azjTZkvBbmrz", "aztlZkulbmqt", "aztaZkubbmqq", "aztCZkuObmrR", "aztHZkglbmqz",
            "azsfZkg6bmqo", "azv/Zkj9bmq8", "azvhZkixbmqN", "azv6Zki3bmqO", "azv0Zkjebmq/", "azvjZkiybmqX",
            "azsKZkjSbmqW", "azvpZkjLbmts", "azsiZkjCbmtm", "azsxZkhObmtg", "azswZkg6bmqc", "azteZkhVbmqL",
            "aztJZkhObmqJ", "aztxZkgnbmq7", "azt4Zkhebmq+", "aztkZkgvbmqy", "azt5ZkhObmq4", "aztRZkhabmq4",
            "aztTZkhKbmre", "aztqZkgBbmqt", "azszZkgobmrZ", "azsPZkjnbmqI", "azs/Zkj7bmq5", "azsiZkjTbmq4",
            "azsxZkjWbmqK", "azvHZkiCbmqI", "azvfZkiUbmqH", "azvPZklsbmqC", "azvTZklHbmtm", "azuMZkkabmtK",
            "azueZkkCbmtM", "azuZZknEbmtW", "azuZZknQbmta", "azpcZkmSbmsF", "azpHZkmzbmsF", "azuSZkmnbmsm",
            "azpOZkmUbmsT", "azpJZlZvbmsf", "azovZlZibmsZ", "azocZlZSbmvp", "azoLZlZ3bmvs", "azoeZlY9bmv2",
            "azozZlYrbmvo", "azo2ZlbjbmvA", "azoxZlY4bmvv", "azoMZlbHbmvS", "azoGZlbPbmum", "azowZlbGbmu0",
            "azp+ZlYVbmu3", "azv4ZknfbmvR", "aztRZkkCbmvp", "azt1ZkiObmv3", "aziMZkgJbmvu", "azgZZkh8bmsz",
            "azgTZkvfbmtZ", "azhfZkvwbmtF", "azhBZktHbmqF", "azh5Zkqbbmqq", "azh3ZkqNbmr2", "azmYZkq1bmrz",
            "azh2Zkq5bmr8", "azhJZkqwbmoo", "azhPZkqLbmo6", "azg0ZktkbmoF", "azg3Zkqcbmos", "azgWZktcbmov",
            "azjmZksobmo6", "azgtZkvgbmo0", "azgBZksCbmoi", "azjIZkvHbmoU", "azioZkvNbmod", "azilZkuFbmoM",
            "azi+ZkuybmoL", "azi3ZkhJbmoZ", "azt+ZkhCbmrw", "aziWZkuYbmru", "azjfZkusbmo8", "azihZkufbmr8",
            "azjqZkvabmrl", "azjXZkuMbmrl", "azgVZkvubmoJ", "azjjZksDbmo6", "azgkZkvZbmoQ", "azj5Zkulbmrm",
            "azjYZkvMbmoZ", "azgVZkvtbmoK", "azjzZkvXbmod", "azjMZkuvbmoK", "azjFZku6bmoe", "azjrZku4bmoN",
            "azjLZku6bmoJ", "azigZkhjbmrj", "azizZkhBbmrq", "aziFZkhQbmr0", "aziQZkgbbmod", "azthZkgLbmry",
            "aziUZkg9bmr6", "azi6ZkjzbmrT", "azt5ZkjBbmrG", "aztEZkj5bmrQ", "aztfZkjbbmq1", "aztsZkjUbmrb",
            "aztDZkiIbmq8", "azssZkikbmq0", "azslZklhbmq4", "azslZklvbmqT", "azsLZklUbmtk", "azssZklsbmqG",
            "azskZklfbmqZ", "azslZklrbmqX", "azs0Zkl7bmqN", "azsZZklUbmqb", "azsNZklcbmtl", "azsTZkkabmtO",
            "azsOZkkjbmty", "azviZknsbmtF", "azsSZkn4bmtd", "aztLZkknbmt9", "aztbZkkNbmtH", "azt2ZklNbmsl",
            "azjTZkjfbmt/", "azhVZkhTbmqX", "azhiZkvXbmqX", "azmwZks6bmqn", "aznrZktsbmr/", "azlAZkrlbmoH",
            "azlgZkpPbmok", "azlpZk2zbmpk", "ayaFZk3abmmK", "aybXZk0Bbmn2", "ayaBZk0VbmnI", "ayaoZk1XbmkL",
            "ayaMZk0KbmkN", "aybKZk1cbmko", "azlsZk0Ibmkx", "ayaXZk01bmlc", "azleZk3hbmkx", "azlJZk3pbmlY",
            "azlDZk3EbmlC", "azl7Zk37bml+", "azlDZk2JbmlK", "azkuZk2PbmlS", "azkMZk2UbmlV", "azkyZkpObmk8",
            "azkXZkoZbmkO", "azkDZkpLbmk6", "azkEZkoobmkF", "azkvZk2bbmkG", "azk6Zkp9bmkH", "azl5Zk2Abmks",
            "azkkZk2+bmk6", "azlmZk2NbmkE", "azlPZk3Pbmk5", "azl4Zk2kbmk5", "azl6Zk3Nbmkv", "azlbZk2Vbmk3",
            "azlNZk2gbmko", "ayaeZk3IbmlT", "azl1Zk2jbmkp", "azlYZk2ibmkk", "azl/Zk3abmlf", "azklZkprbmkm",
            "azkbZkpFbmk2", "azlNZk2WbmlU", "azkaZkp8bmku", "azkYZkpdbmkH", "azkjZko9bmkH", "azn6ZkrvbmkQ",
            "azngZkoVbmnm", "azn0ZkrAbmkT", "azmpZkqrbmnx", "azm/Zkq1bmn9", "azm8ZkqLbmn5", "azmeZkqfbmna",
            "azm8Zkq1bmnI", "azmfZkt4bmnY", "azmkZkqSbmnG", "azh0ZktVbmmn", "azhtZksobmm1", "azmXZktfbmnT",
            "azmoZktXbmm0", "azh6Zkvgbmm7", "azh7Zkv3bmmU", "azgOZksPbmmT", "azhLZkv6bmpg", "azhzZkvsbmps",
            "azgtZksabmp3", "azgnZkv3bmp2", "azg7Zkv/bmpL", "azgkZkv0bmpw", "azhCZkv8bmp9", "azhmZksfbmp7",
            "aznMZkqMbmmZ", "azk0Zkq5bmpq", "azlIZko+bmmY", "ayauZk27bmmr", "ayb+Zk0WbmnG", "ayY/Zk1ibmk7",
            "ayZ9ZkwCbmlV", "ayZnZkx+bmlq", "ayeEZk+Sbmir", "ayfwZk+7bmjX", "ayf9Zk8GbmgG", "ayfVZk88bmgt",
            "ayfzZk8kbmg4", "ayfzZk9RbmhJ", "ayfSZk8vbmgj", "ayepZk8HbmhL", "ayZ9Zk8tbmhI", "ayZ0Zk/7bmhQ",
            "ayZqZk/zbmhf", "ayZ3Zk+pbmhA", "ayeRZk+tbmhG", "ayY9Zkxmbmhb", "ayYqZkxpbmhc", "ayY3ZkxebmgH",
            "ayY5ZkxVbmgo", "ayZwZkw6bmg0", "ayYyZkxObmgJ", "ayYHZkxTbmjl", "ayZwZkx1bmgE", "ayY/Zkx+bmjn",
            "ayZkZkxHbmgA", "ayZNZk+8bmgg", "ayZ+Zk+7bmgg", "ayZUZk+0bmg6", "ayZwZk+DbmgG", "ayY/Zk+LbmgB",
            "ayZUZk+dbmgB", "ayY4Zk+LbmgE", "ayZJZkxAbmg1", "ayY5ZkxFbmgL", "ayb/ZkxEbmgU", "aybHZkw4bmgR",
            "ayb0ZkwSbmjk", "aybpZkwabmjg", "ayaxZkzybmjp", "ayaRZkzNbmjH", "azl5ZkyubmjT", "ayaaZkyTbmjI",
            "azlFZk1obmjN", "azkvZk17bmi/", "azlxZk0sbmis", "azk2Zk0jbmi9", "azkCZk3Nbmia", "aznkZk30bmlF",
            "aznnZk3GbmiX", "aznWZkpobmlY", "aznEZk2Sbmlc", "azniZk2abml5", "azmGZkpDbmk9", "azm/ZkpSbmko",
            "azhhZkopbmk+", "azm4Zko+bmkP", "azmxZkpabmk+", "azh9ZkoGbmkY", "azmAZkoMbmkN", "azhlZkoebmkK",
            "azhKZkoWbmno", "azhJZkr/bmn/", "azgzZkr6bmnA", "azgiZkq3bmnd", "azgdZkqebmmi", "azgzZktPbmmj",
            "azjnZkt3bmmM", "azjzZkszbmmX", "azgXZktebmmL", "azgJZktlbmmX", "azh2Zkqxbmm5", "azmyZkoTbmmD",
            "azkDZkpBbmmx", "azlTZk3obmnM", "ayaSZk1Obmnn", "aybcZkz5bmkO", "aybzZkwQbml+", "ayb+Zk+Nbml4",
            "ayYFZk/Tbmi0", "ayZ9Zk8RbmjI", "ayZJZk87bmjy", "ayZ2Zk8/bmjE", "ayZPZk9IbmgF", "ayZKZk9HbmgI",
            "ayYJZk8JbmgV", "ayYsZk/vbmg8", "ayb5Zk/4bmgU", "ayb/Zk/Jbmgy", "aybjZk+vbmgN", "aya2Zk+Ubmjj",
            "ayaNZkxybmjh", "ayaHZkxZbmgS", "azl2Zkw1bmj4", "ayacZkzrbmjs", "azlgZkz+bmj7", "azlMZkzQbmi2",
            "azlgZkz8bmjX", "azl7Zkzebmi0", "azl6ZkwZbmiv", "ayaNZkwabmjd", "aya3ZkwAbmig", "ayalZkx6bmjC",
            "ayaXZkw3bmjZ", "azl+Zkw2bmi3", "aybSZkx3bmjT", "azlpZkx0bmiu", "aybXZkxhbmj9", "ayacZkwGbmin",
            "ayaHZkwsbmiv", "azljZkwBbmjZ", "ayaxZkw0bmjb", "azliZkznbmjV", "ayafZkw+bmj+", "azlOZkzAbmir",
            "azlbZkyLbmiM", "azkeZkyLbmiD", "azkQZky+bmiQ", "aznXZk1ubmln", "aznfZk0rbmlh", "aznDZk05bmiX",
            "aznZZk0JbmlF", "azmvZk0Pbml8", "azmkZk3RbmlO", "azmCZk2pbmko", "azmYZk3ebmk0", "azmLZk2qbmla",
            "azh2ZkpVbmnn", "azhGZkppbmkd", "azhhZkpSbmkS", "azgHZkoAbmnG", "azgJZkoBbmnM", "azg+Zkrrbmn5",
            "azg8ZkoCbmn1", "azgcZkrhbmmk", "azgLZkqgbmmt", "azgUZkr1bmnU", "azjJZkr+bmnb", "azjDZkrebmmi",
            "azjyZkrYbmmw", "azirZktqbmmJ", "aziMZkt6bmpp", "azi2ZktIbmpm", "azi0ZksjbmmJ", "azt7Zkvhbmp3",
            "azi8ZksMbmpx", "azi8Zks8bmpg", "azjRZktTbmoh", "azgBZkqMbmpd", "azh4Zkoabmp8", "aznfZk3Cbmmt",
            "aznpZk0wbmm1", "azlPZkyGbmnP", "ayadZkwCbmn9", "aybVZkx6bmlf", "ayYFZk+tbml0", "aybgZk8/bmiX",
            "aybsZk8Abmip", "ayYHZk8hbmjM", "ayYAZk90bmj5", "ayYCZk9Nbmjt", "aybiZk6Vbmjl", "ayb9Zk9vbmgE",
            "aybbZk8gbmgP", "aybFZk8tbmg6", "ayalZk8cbmgZ", "azl6Zk+tbmgc", "ayaIZk/Cbmgb", "azkNZkxMbmjz",
            "azklZkxAbmj4", "azkIZkwRbmju", "aznvZkyubmiA", "aznPZkzZbmi9", "azkBZkzXbmiC", "aznsZkzabmiw",
            "azkZZkykbmiA", "azkWZkzabmiN", "azkaZkzRbmiO", "aznsZkzcbmiC", "azkEZkzVbmlt", "azkdZkzEbmls",
            "aznoZkzIbmlt", "azkxZkwUbmlg", "azkXZkwdbmlg", "azk1ZkwZbmiS", "aznVZkzZbmiL", "azkTZkzebmlr",
            "aznXZkzbbmln", "aznbZkyMbml4", "azmmZk1mbmli", "azmUZk1JbmlE", "azmOZk0kbml7", "azhzZk0ZbmlQ",
            "azhoZk3jbmlc", "azhdZk3Gbmkx", "azhSZk2Obmk/", "azgIZk2Dbmnm", "azjqZkonbmnp", "azikZkozbmnD",
            "azjNZkolbmnl", "azjPZko5bmnF", "aziaZkrsbmn7", "azjVZkrIbmmo", "azipZkqubmmx", "aztqZkq+bmmB",
            "aziTZkqcbmmx", "aziYZkt2bmm1", "aztAZktPbmma", "azs/Zksrbmpq", "aztCZkszbmp1", "azs/ZksEbmpB",
            "azvnZksAbmog", "aztEZkvjbmpM", "azsLZkv9bmos", "azsUZkv6bmo8", "azvUZkuLbmoF", "azvXZkudbmoI",
            "azu+ZkhAbmoF", "azudZkghbmr/", "azuSZkgZbmry", "azp/Zkj0bmrD", "azuSZkjDbmr/", "azvTZkj7bmqi",
            "azvrZkgobmrB", "azsiZkvabmrN", "aziQZksqbmrx", "azjEZkqqbmoV", "azgEZko3bmo+", "azh1Zk26bmpU",
            "azh9Zk3jbmpg", "aznyZk19bmm2", "azmmZkyFbmmo", "aznrZkwfbmnM", "azkgZkwmbmks", "azk6Zkwxbmk6",
            "azkAZkxfbmlV", "azk5Zkx+bmlj", "azkbZkxYbmib", "azntZkwKbmlt", "azm/ZkwUbmlp", "azmpZkynbmlt",
            "azhAZkyUbmlw", "azhxZk1pbmlJ", "azgiZk1KbmlL", "azhJZk0JbmlE", "azjjZk3mbmkl", "azgFZk3Ubmkr",
            "azjdZk2KbmkS", "azjNZk2xbmkb", "azg1Zk2Ibmns", "azjsZk3ebmnl", "azjtZk2Bbmkb", "azgUZk3cbmnp",
            "azgnZk3rbmkU", "azgoZk09bmkb", "azmeZk1Ubmkv", "azmIZk1KbmlY", "azhzZk1WbmkP", "azh2Zk0/bmkK",
            "azhVZk1YbmkR", "azhNZk1fbmk6", "azh3Zk1Sbmk+", "azgsZk0bbmkO", "azhIZk0Dbmk4", "azgyZk3jbmk8",
            "azgZZk3fbmkf", "azgQZk2zbmk4", "azjhZk2QbmkU", "azixZkpKbmn7", "aziXZkojbmnU", "azibZko9bmnT",
            "aziQZkoebmmk", "aziAZkrjbmnN", "aztAZkqmbmmF", "aztKZkq0bmm3", "azs8ZktRbmmf", "azsXZksgbmpp",
            "azsBZksvbmmc", "azv8ZksLbmpo", "azvIZksYbmpO", "azupZkujbmpZ", "azuqZkvKbmog", "azu9Zku4bmog",
            "azvTZkvRbmo1", "azprZkhvbmoz", "azubZkhMbmr2", "azuZZkgjbmoe", "azpkZkgFbmrM", "azozZkgXbmrJ",
            "azpMZkgIbmr3", "azoGZkj9bmrd", "azrmZkiibmq1", "azpwZkjIbmrE", "azrgZklgbmqQ", "azrEZkl/bmqZ",
            "azr7Zkl5bmtq", "azo8Zklhbmqa", "azpiZkjibmqR", "azvwZkhAbmqA", "aztGZkvjbmqg", "aztMZktEbmqv",
            "azinZkrnbmry", "azgUZkonbmoc", "azgMZk2+bmoN", "azgtZk06bmp+", "azmNZk13bmpi", "azm9Zkyrbmmm",
            "azmPZky7bmmn", "azhuZky/bmn0", "azmZZkzSbmn8", "azmxZkylbmkJ", "azhoZky4bmkB", "azg0Zk1vbmkR",
            "azhEZk1ibmkJ", "azgVZk1Zbmka", "azj3Zk0NbmkT", "azi7Zk3bbmkc", "azi7Zk2Abmnz", "aziLZkpqbmni",
            "aztmZkoVbmnR", "aztQZkrEbmmh", "azsdZkq3bmmw", "azswZkqFbmmD", "azsyZkqGbmmZ", "azs9ZkqSbmpj",
            "azt5Zkq7bmmY", "aztwZkrybmmR", "azt9Zkr0bmpn", "aztvZkombmmS", "aziXZkoxbmmL", "azt4Zko0bmpx",
            "aztkZkoFbmmb", "aziYZko4bmpi", "aztjZkovbmm6", "aztyZko7bmmT", "aztEZkoEbmmS", "aztdZkrAbmp/",
            "azscZkrGbmp5", "azstZkrEbmph", "azsaZkqVbmpV", "azsUZkqebmpw", "azvXZkt2bmpZ", "azsTZktRbmpF",
            "azucZks3bmov", "azpsZkvZbmoL", "azuLZkvQbmow", "azubZku/bmoH", "azpcZkhgbmoZ", "azp6Zkg2bmrF",
            "azopZkgybmrv", "azoMZkjxbmrR", "azoSZkjCbmrP", "azrjZkinbmqi", "azrQZki3bmqr", "azrEZkipbmqF",
            "azoYZkiFbmq6", "azrEZkl4bmqY", "azqsZklQbmqd", "azq+ZklEbmtG", "azqqZkkgbmtB", "az1eZknzbmtc",
            "az16Zkk8bmtA", "az10Zkmsbms+", "az0rZkmFbms9", "az1GZkmMbmsN", "az1FZkmpbmtK", "az3oZlZrbmvg",
            "az0gZlZ9bmv/", "az0sZlZKbmvh", "az1LZlZibmvz", "azqXZkmtbmvw", "azrkZklBbmsf", "azpcZkijbmsS",
            "azuGZkgJbms3", "azvQZku2bmtI", "azs/Zks8bmtw", "azttZkrbbmqD", "azjGZkpCbmr9", "azg9Zk2zbmow",
            "azgsZk35bmpd", "azgIZk0Mbmp6", "azgAZk00bmp1", "azhcZk1Dbmm7", "azg6Zk16bmm0", "azg+Zk0nbmnL",
            "azgXZk05bmmj", "azgGZk3Lbmml", "azjCZk3obmnR", "azjUZk3Kbmn9", "aztpZkpBbmmx", "aziQZkogbmmH",
            "azs/Zkoibmmi", "aztyZkribmmM", "aztSZkobbmm1", "azsuZkrJbmmA", "azsGZkrebmpv", "aztAZkr3bmmd",
            "aztWZkofbmmV", "aztIZkrmbmpn", "aztyZkoRbmmB", "aziUZkoTbmmZ", "azttZkpfbmmP", "azigZk2YbmmF",
            "azjTZk2ybmnf", "aziwZk2VbmmO", "azinZk2wbmmz", "azjbZk3abmmh", "azj/Zk2Gbmmg", "azjbZk2mbmnR",
            "azjWZk2JbmnM", "aziPZk2cbmne", "aziIZkorbmmv", "aztMZkp+bmm0", "aziNZkp0bmn8", "aztMZkoWbmmu",
            "azs+ZkrFbmpn", "azsiZkrJbmmD", "azs8Zkq2bmmM", "azviZkqabmpk", "azv+Zkt4bmpg", "azvGZktObmpr",
            "azvwZktvbmpi", "azu2Zks+bmpG", "azu1ZksObmpK", "azuaZkvDbmol", "azu0ZkvBbmo5", "azpqZku7bmoK",
            "azp/Zkhlbmof", "azp9ZkuEbmoN", "azopZkh0bmr7", "azoBZkhLbmoa", "azotZkgmbmr/", "azrlZkjnbmrI",
            "azoSZkj/bmrO", "azoQZkgabmrM", "azoBZkj/bmrc", "azqmZkimbmqD", "azrsZkigbmqu", "azqjZkifbmq9",
            "azqSZkk0bmt/", "azrtZklQbmqW", "azryZklnbmtq", "azoUZklwbmt/", "azpnZkgUbmtm", "azugZkhxbmqT",
            "azsjZksbbmqm", "aztUZkqnbmrU", "azitZkoGbmoa", "azgHZk27bmol", "azgtZk0DbmpB", "azhyZk18bmmO",
            "azmCZky/bmm1", "azm4ZkwjbmkU", "aznmZkxsbmk8", "azkEZk+Kbml4", "azn6Zk+7bml9", "azkDZk/cbmiQ",
            "aznXZkx3bmiZ", "azmfZkxAbmiI", "azmkZkxcbmif", "azh4ZkwFbmiZ", "azhOZkzpbmlv", "azhBZkzUbmic",
            "azg6ZkyBbml0", "azgiZk1zbmif", "azj6Zk0tbmlf", "azgdZk1CbmlN", "azgOZk1XbmlP", "azgGZk0Wbmkn",
            "azgVZk0Vbmk2", "azgnZk0jbmlG", "azh5Zk1QbmlQ", "azhWZk1Sbmkp", "azhRZk1KbmkC", "azgzZk1Pbmkp",
            "azhEZkymbmlZ", "azhRZky4bmkv", "azhyZkz5bmlF", "azhqZkzcbmlJ", "azh3ZkzSbmlw", "azhDZkz9bml7",
            "azghZkyFbml3", "azhAZkzQbmlk", "azg2Zk1+bmkt", "azjqZk0obmkx", "azinZk09bmkz", "azjwZk35bmko",
            "azjNZk05bml5", "aziFZk2Dbmka", "azieZk2Lbmkc", "aztlZkpxbmkY", "aztOZkokbmn6", "azt5ZkoFbmnC",
            "azslZkoqbmn/", "aztIZkrvbmnM", "azs0Zkr3bmnC", "azvnZkq0bmmv", "azsTZkthbmmQ", "azvcZkshbmpE",
            "azuMZksRbmph", "azvAZksubmmC", "azuqZksLbmpv", "azudZkvNbmpa", "azuLZkvebmov", "azuBZkvRbmpU",
            "azo2Zkhlbmo4", "azo3ZkhAbmoZ", "azodZkg1bmob", "azoRZkgebmrw", "azocZkg+bmrg", "azrPZkjSbmr6",
            "azrOZkjCbmrO", "azrQZkjFbmql", "azrrZkjRbmqh", "azr2Zki5bmq5", "azoiZkiibmqy", "azprZkgKbmqz",
            "azvIZkvIbmrK", "azs/Zksobmrd", "aziyZkoabmo/", "azitZkp+bmop", "azjhZk35bmpE", "azhiZk18bmm0",
            "azh+Zkybbmmo", "azkAZkw3bmkX", "azkaZkxibmk2", "azk5Zk+5bmlB", "azkQZk/Tbmlq", "azkbZk/zbmia",
            "aznqZk/RbmiN", "azmuZk+obmiD", "azmlZk+3bmi2", "azmmZkxybmjW", "azhIZkx0bmi7", "azh4Zkw4bmiR",
            "azhXZkwJbmiE", "azgyZkyjbmli", "azgXZkyPbmia", "azgYZk1fbmlC", "azivZk1Ebmlx", "azgWZk1Lbmls",
            "aziqZk1ebml+", "azj8Zk0wbmlR", "azgZZk0xbmko", "azgCZk1Mbmko", "azjlZk1Obmku", "azglZkybbmks",
            "azg5ZkzKbmla", "azmhZkwLbmiC", "azmFZkzsbmlH", "azmbZkwrbml9", "azmxZkzxbml1", "azmUZkwtbmif",
            "azmJZkwkbmia", "azhpZkxIbmiZ", "azh5Zkw8bmlE", "azheZkzibml1", "azhAZkz/bmlr", "azhQZkzXbmlz",
            "azhXZkz3bmls", "azgLZkyFbmlR", "azg2Zk1obmlX", "azjAZk1jbmku", "azjbZk1ebmk2", "azjKZk0Nbmkh",
            "azjHZk3sbmk6", "aztvZk3nbmkI", "azi/Zk3BbmkW", "aziqZk3EbmkV", "aziJZk2obmkY", "aziZZkppbmn6",
            "aztwZkpLbmnc", "azspZkotbmnc", "aztEZkoPbmnb", "aztPZkoBbmmu", "azt1Zko0bmmy", "azsLZkrhbmmC",
            "azsjZkrybmmL", "azseZkrhbmmM", "azs5Zkr+bmme", "azvsZkrAbmpg", "azsBZkqmbmmd", "azvnZkt1bmpw",
            "azvfZktbbmpz", "azvZZkt0bmpG", "azvDZktVbmoq", "azsTZkqMbmpU", "aztXZkrebmpe", "azizZkp4bmpj",
            "azjsZk21bmp9", "azmUZk1pbmmn", "azncZkwAbmn4", "azn3ZkxAbmkG", "azksZk/Qbmkv", "azlLZk9dbml2",
            "ayauZk6Ubmi6", "azlqZk7GbmjW", "ayarZk76bmj7", "ayauZk4Zbmjr", "ayaqZk4zbmgL", "ayazZk5ebmgu",
            "aybaZk4Sbmgu", "ayaSZk4bbmg8", "ayaAZk7kbmgw", "azl2Zk7ybmgt", "azlVZk6ibmg3", "azkjZk6CbmgG",
            "azk9Zk9obmgv", "azniZk8obmgY", "aznGZk/FbmjA", "azmkZk+lbmjO", "aznOZk+Rbmim", "aznIZk+0bmj6",
            "azn+Zk+/bmiH", "azn1ZkxhbmiA", "azntZk/Xbmi/", "aznvZk/2bmiL", "azkgZk/obmi+", "azknZk8Jbmi3",
            "azkIZk9+bmim", "azlJZk9wbmjX", "azlfZk9qbmjQ", "azlyZk99bmjU", "azkzZk9jbmj5", "azlSZk9IbmjJ",
            "azlOZk6wbmgf", "azk7Zk9nbmjF", "azkaZk9PbmjH", "aznmZk/hbmjd", "azkAZk/qbmjI", "aznaZk/Zbmi2",
            "azmzZk+tbmiM", "azmqZk+6bmi5", "azhlZkx1bmlo", "azhwZkxcbml1", "azgsZkzobmlL", "azh0ZkzFbmlP",
            "azgcZkzdbmkw", "azgBZk1rbmkq", "azgVZkyIbmkp", "azjmZk1HbmkB", "azjaZk0tbmkR", "azikZk3ubmno",
            "aziGZk39bmnp", "aziPZk3MbmnF", "aztrZk2BbmnQ", "aztPZkpKbmmz", "azt7ZkpRbmmD", "aztCZkpCbmmk",
            "azsgZko9bmm7", "azsKZkr3bmmS", "azvxZkrVbmpu", "azsLZkqzbmpA", "azvJZkt7bmpJ", "azsIZkq4bmpO",
            "azszZkrebmou", "aziEZkpDbmpP", "azirZk2ybmpr", "azhPZk0vbmmc", "azhiZky6bmm+", "aznMZkxebmnV",
            "azlaZk/2bmkp", "azlyZk8Tbmlf", "azloZk6Pbmlu", "ayaBZk6zbmlg", "aybUZk4ObmjJ", "aybKZk41bmj6",
            "ayauZk4Mbmj0", "aybjZk5NbmgO", "ayajZk4Hbmg5", "ayabZk72bmjx", "aya7Zk4LbmgU", "azlLZk7ybmjj",
            "azlaZk7Obmjl", "azlFZk6xbmgQ", "azkTZk9Mbmj8", "azk8Zk9Qbmjt", "aznsZk/LbmjW", "aznxZk/Wbmi+",
            "azkDZk/0bmj/", "azneZk+kbmiD", "aznsZk/wbmjc", "azkzZk/Hbmix", "azkAZk/jbmiw", "azkBZk8QbmiF",
            "azkgZk8kbmi7", "azlgZk9+bmi1", "azksZk9Fbmir", "azliZk6JbmjE", "azlnZk9tbmjY", "azkqZk9ubmij",
            "azkwZk8gbmi7", "azlyZk9lbmjY", "azksZk9Abmit", "azkKZk9Sbmig", "azkoZk8Fbmi5", "aznIZk83bmiE",
            "aznSZk+ibmie", "aznCZk+Ebmia", "aznwZk/ZbmiT", "azmZZkxqbmlt", "azhOZkxYbmlX", "azhzZkwQbmkj",
            "azh/ZkwfbmlT", "azgjZkzTbmlQ", "azgFZk1rbmk3", "azj5Zk17bmnm", "azjmZk0hbmno", "azj8Zk1Kbmn3",
            "azj+Zk03bmnH", "azjZZk0AbmnB", "azgZZk0+bmnM", "azisZk35bmnS", "azirZk3Wbmmj", "aziHZk0RbmnK",
            "aziaZk2ubmm2", "aztVZkpmbmmf", "azt0ZkoWbmp5", "azs6ZkpWbmmY", "azvsZkr/bmpa", "azs+ZkoRbmps",
            "azvzZkrJbmpZ", "azvzZkrObmo0", "azsYZkq5bmo2", "azsDZkr3bmo8", "azt8ZkoJbmoE", "azjFZk2JbmpD",
            "azgWZk3kbmpE", "azhZZk16bmpw", "azm1Zkzfbmpi", "aznOZkxobmmj", "azlXZk8Ybmnj", "azleZk8/bmkI",
            "ayasZk6Xbml6", "ayaJZk7pbmif", "aybYZk73bmiI", "ayb3Zk46bmik", "ayYxZk5gbmjv", "ayahZk41bmjI",
            "ayahZk5Nbmj+", "ayaEZk43bmjp", "azlvZk7wbmjW", "ayaQZk7Cbmj5", "azlrZk7Tbmj1", "azkUZk6EbmjS",
            "azlOZk6Lbmj2", "azlUZk97bmjq", "azkKZk8Hbmi6", "aznaZk8ZbmiM", "azkQZk/gbmix", "azkCZk/wbmi+",
            "azk+Zk8Abmiu", "azkaZk/ibmiS", "azkhZk8Cbmln", "azkZZk8BbmiK", "azksZk8jbmlh", "azlbZk9Ibmln",
            "azlaZk9lbmiX", "azl3Zk6Wbmi8", "azk9Zk6Mbmip", "azlXZk9obmiO", "azkmZk95bmiD", "azl4Zk9zbmiG",
            "azkvZk9Sbmi4", "azkyZk88bmib", "azk7Zk8wbmi/", "azkbZk8+bmia", "azmqZk/Cbmlt", "aznAZk+kbmlG",
            "azmEZk/XbmlB", "azmjZk+SbmlQ", "azmZZkx8bmlS", "azmZZkxcbmk1", "azmbZkxPbmle", "azhqZkwxbmkz",
            "azhNZkw2bmky", "azhsZkwZbmkx", "azgfZkzQbmns", "azg3ZkzPbmkZ", "azj2Zk1sbmn5", "azjuZk1mbmn9",
            "azjDZk1GbmnN", "azjZZk09bmmm", "azj0Zk0Zbmmr", "azjGZk38bmmU", "azj7Zk0wbmmw", "azjDZk3BbmmK",
            "azisZk0NbmmJ", "aziyZk31bmpj", "aztoZk2+bmp3", "aziEZk24bmmX", "azt3Zkplbmp0", "azt4Zkp+bmpB",
            "aztzZkogbmp+", "aziHZkpbbmpA", "azioZkpzbmpF", "azj7Zk3QbmpY", "azgVZk0/bmpD", "azmPZkynbmmU",
            "azkDZkwgbmmC", "azleZk/SbmnP", "aya9Zk6mbmkq", "aybBZk61bmkh", "ayYPZk4pbmiH", "ayYsZkGebmi8",
            "ayZRZkHfbmja", "ayfUZkEEbmgb", "ayZnZkErbmg7", "ayZFZkEvbmg8", "ayZMZkF8bmg4", "ayewZkFHbmhb",
            "ayZnZkFHbmhC", "ayYNZkHtbmgi", "ayZHZkEubmhL", "ayYVZkHbbmgo", "ayYVZkG9bmgE", "ayabZk5gbmjh",
            "ayakZk5GbmgN", "azlmZk4Kbmjx", "azlxZk7Hbmj8", "ayaaZk4Ybmjq", "azluZk72bmjS", "ayaFZk4ebmjZ",
            "ayayZk4Mbmje", "aybVZk4+bmjH", "aybVZk4Nbmja", "ayYRZk5mbmjf", "aybEZk5/bmig", "aybxZkGIbmjf",
            "ayb8ZkG4bmj0", "ayavZk5kbmjC", "ayamZk4gbmjJ", "aybPZk5vbmj8", "ayaoZk5Dbmiv", "ayayZk49bmjE",
            "aya9Zk7pbmi0", "ayaFZk4Ibmja", "ayaeZk7ubmjQ", "azlXZk69bmir", "azklZk6RbmiT", "aznqZk9VbmiJ",
            "aznyZk80bmls", "aznCZk/CbmlE", "azn5Zk/GbmlT", "aznOZk/Wbmlr", "azmWZk+Kbmk3", "azmEZkxMbmkv",
            "azhkZkxybmk3", "azhIZkwmbmkW", "azhTZkwWbmke", "azgFZkzCbmn3", "azg+Zky1bmn5", "azgcZkyDbmnE",
            "azjtZky8bmnL", "azi/Zk1fbmm2", "azj8Zk0nbmmw", "azjIZk16bmm7", "azgKZk0nbmm9", "azjPZk0cbmmQ",
            "azjaZk0bbmmZ", "aztsZk0lbmmQ", "azjGZk01bmmA", "azjQZk0Vbmmd", "aziTZk3dbmp5", "aztpZk2jbmp1",
            "aziQZk2Qbmpd", "azs9Zkp9bmoq", "azs5Zkombmo2", "azsQZkoCbmoq", "azvuZkrkbmoK", "azsEZkrDbmod",
            "azvsZkrEbmod", "aziAZkpcbmoz", "aziEZkpsbmoU", "azjvZk3Bbmoo", "azhnZk19bmoh", "aznFZkwJbmpw",
            "aznpZk+fbmmT", "azlgZk81bmnG", "ayaoZk98bmn7", "aybAZk4Pbmkv", "ayY1Zk50bmlg", "ayZAZkH3bmiz",
            "ayZyZkEbbmim", "ayeKZkFxbmjk", "ayZsZkFNbmgc", "ayeJZkCVbmgu", "ayfWZkCJbmhY", "ayZ7ZkF9bmg2",
            "ayZvZkFAbmg9", "ayZFZkFObmhW", "ayY0ZkEBbmg8", "ayYSZkEYbmg4", "aybqZkHUbmgs", "ayb8ZkHZbmgq",
            "aybyZk5xbmgY", "aybYZkGWbmgK", "aybyZk5Qbmjp", "aybNZk5+bmgT", "aybiZk5Lbmj+", "aybUZk5+bmjK",
            "aybBZk5Abmig", "ayYQZkGJbmjM", "ayYfZk51bmjM", "ayYDZkEebmgd", "ayYNZkHZbmjt", "ayeZZkEKbmgq",
            "ayZSZkHvbmgd", "aybvZkHMbmgY", "ayYLZkGobmjl", "ayZKZkH4bmjj", "ayYcZkGvbmjg", "aybpZkGcbmjj",
            "aybVZk5pbmjJ", "ayauZk5NbmjZ", "ayaEZk4pbmil", "ayasZk4Dbmjd", "ayaeZk7ubmi2", "aya4Zk73bmi8",
            "azltZk7Vbmi0", "azl5Zk6ubmiz", "azk0Zk6GbmiR", "azlaZk9hbmi5", "aznvZk8zbmlz", "azn+Zk8QbmlD",
            "aznqZk/obmlI", "azkdZk/mbmlA", "azmhZk+sbmkE", "azmMZk+WbmkO", "azmVZk+Xbmkr", "azmcZkxvbmkK",
            "azhnZkwlbmno", "azmeZkxfbmnt", "azhjZkwcbmn+", "azhKZkzzbmnc", "azgrZkz3bmnE", "azggZkyGbmmo",
            "azjjZkyPbmmq", "azjrZk1ibmm6", "azjwZk1WbmmK", "azjuZk17bmmK", "azihZk0pbmmd", "azi0Zk0Nbmpo",
            "azi6Zk0Kbmpy", "azjoZk37bmpu", "aztmZk2jbmpP", "aztPZk2Lbmoq", "aztQZk2cbmo0", "aztpZkpObmpQ",
            "azsnZko4bmo1", "azsRZkribmoN", "azsEZkrzbmoc", "azt5Zkpebmop", "aztuZkoGbmoX", "azgfZk2Wbmrk",
            "azgoZk3mbmoO", "azneZkyrbmpO", "azn9ZkwzbmpC", "ayaWZk/Dbmml", "ayayZk9MbmnW", "ayb2Zk7Sbmn3",
            "ayYYZk44bmk9", "ayZaZkG4bmlt", "ayZAZkHtbmiK", "ayZvZkEXbmij", "ayeGZkEAbmjB", "ayeXZkEGbmjB",
            "ayZ/ZkENbmjo", "ayYhZkHkbmj1", "ayYkZkHDbmjv", "ayZZZkEabmjk", "ayYOZkHWbmju", "ayYGZkGobmjt",
            "aybwZkGQbmj1", "aybqZkGHbmjk", "ayb0Zk5hbmjt", "ayarZk7lbmis", "ayaEZk74bmiD", "ayaCZk78bmiz",
            "azlsZk7ibmi4", "aybeZk4Wbmiw", "ayaOZk7qbmiJ", "aybLZk4tbmiF", "aybQZk4hbmiA", "aybgZk5LbmiG",
            "aybPZk5Ybmi+", "aybrZk5jbmi7", "ayYjZkGGbmjJ", "ayYbZkHIbmin", "ayY8ZkGFbmig", "ayYdZkG7bmih",
            "ayYbZk5qbmiB", "ayYUZk5FbmjI", "aybnZk5Ybmiy", "aybwZk44bmiw", "aya0Zk4fbmiN", "ayabZk7Xbmlj",
            "ayaXZk7Wbmlo", "azl3Zk9ibml9", "azlZZk9kbmly", "azk3Zk9bbmlO", "azk+Zk8Qbmkk", "azkBZk8Vbmlc",
            "aznfZk/Mbmk2", "azn7Zk+VbmkG", "aznSZkx5bmkR", "azmmZk+ZbmkJ", "azmyZkx2bmkf", "azmcZkwKbmnu",
            "azmAZkz1bmnJ", "azh8Zkz0bmmp", "azgnZky4bmm2", "azhLZkyXbmnI", "azgjZkyobmmS", "azgDZkyVbmm9",
            "azhQZkyHbmmP", "azgNZk1Kbmpl", "azgfZk1abmpj", "azjMZk1WbmpP", "azgVZk0Xbmpr", "azgLZk0UbmpP",
            "azjFZk0YbmpV", "azjzZk2nbmou", "azjAZk2BbmoG", "aziBZkpjbmoG", "azjAZk2fbmou", "aztaZkohbmoS",
            "azt1ZkpVbmoH", "aztQZkrnbmru", "azs1Zkrsbmr2", "azsvZkrNbmrn", "azsRZkt3bmrU", "azvFZkt9bmqn",
            "azv+Zksvbmqi", "azsyZktCbmrK", "aztyZkqFbmqB", "azi+Zko8bmre", "azg8Zk2Ybmq2", "azmYZk19bmoY",
            "aznqZkzubmoS", "azktZk+Hbmpb", "aya4Zk/ubmpm", "aybMZk6Ybmm5", "ayYbZk7Vbmn+", "ayYJZk40bmkf",
            "ayZIZk5Fbmkg", "ayZJZkGUbmlT", "ayZcZkG/bmiZ", "ayebZkHYbmi3", "ayZwZkGzbmii", "ayY5ZkGobmih",
            "ayYmZk52bmiF", "ayYRZk5+bmiy", "ayYRZkGXbmii", "aybVZk7qbmif", "ayatZk7JbmiM", "azlhZk6tbmlk",
            "ayaTZk9nbml+", "azlHZk6Ibml1", "azltZk9rbml+", "azl7Zk9Gbmle", "azlIZk9rbmkh", "ayaEZk90bmlS",
            "aya/Zk6QbmlW", "ayaKZk6sbml6", "aybvZk7Dbml8", "aybBZk7Cbmlq", "aybDZk45bml2", "ayYTZk4+bmlE",
            "ayZTZk4sbmif", "aybDZk5Fbml0", "ayYwZk5bbmiZ", "ayYhZk5lbmiO", "aybWZk59bmid", "ayYNZk44bmlm",
            "aybJZk47bmiW", "aybTZk7ybmid", "azlgZk6mbmlv", "ayaCZk6Qbml5", "ayaHZk6CbmlT", "azlPZk9ebmkm",
            "azkrZk86bmk1", "azl/Zk9Jbmlb", "azkzZk/QbmkW", "azlXZk/YbmkJ", "azkZZk+Jbmnl", "azkyZk+mbmnj",
            "azkQZk+IbmkQ", "azneZkxIbmnB", "aznkZkxBbmn0", "azmhZkwibmmh", "aznDZkwIbmmk", "azmjZkwFbmmn",
            "azmIZkwybmmr", "azmfZkzPbmmK", "azhiZkyCbmmQ", "azmRZkyIbmma", "azhfZk15bmpi", "azhtZk17bmpE",
            "azgIZk1Nbmp8", "azglZk0jbmpf", "azgWZk0ubmpM", "azg6Zk0Hbmol", "azjOZk3/bmos", "azgWZk3/bmo/",
            "azj3Zk2ubmop", "azjMZk2LbmoC", "aziWZkp0bmrk", "azjDZkppbmoX", "azibZkovbmrj", "azikZkodbmrj",
            "azteZkrSbmrG", "azttZkrebmrI", "aztdZkrXbmrS", "aziCZkrYbmqt", "azivZkoebmq+", "azhdZkphbmqj",
            "azhMZk0IbmrO", "azkCZkzDbmoc", "azl5Zkxcbmo4", "aybyZk/nbmp4", "ayb0Zk9wbmmQ", "ayYqZk7AbmnS",
            "ayeaZk5FbmkC", "ayfVZkGibmlY", "ayffZkHBbmlx", "ayfZZkEUbmlp", "aycVZkFwbmih", "ayekZkEhbmit",
            "ayfVZkFSbmio", "ayfUZkE+bmil", "ayffZkEAbmjI", "ayeMZkE2bmjA", "ayZNZkH6bmjf", "ayZGZkHLbmjU",
            "ayY+ZkGBbmih", "ayY7Zk5Vbmi7", "ayY+Zk5nbmjK", "ayYYZk4HbmiG", "aybKZk4fbmiY", "ayZHZk5Hbmjc",
            "aybgZk7sbmli", "ayYBZk7qbml8", "ayboZk71bml2", "ayYaZk7obml+", "ayYBZk4obml1", "ayYNZk5Hbml7",
            "ayZOZk5jbmlm", "ayYoZk5qbmlr", "ayZHZk5vbmlu", "ayZlZkGYbmiX", "ayZoZkG0bmiH", "ayecZkGvbmiB",
            "ayZ9Zk5ibmic", "ayZLZkGSbmiO", "ayZdZk5Jbmls", "ayYmZk5Xbmlk", "ayYQZk49bmlC", "aybmZk7hbml0",
            "aybMZk7LbmlD", "aybOZk6LbmlJ", "aybaZk6ibmlL", "ayaYZk9kbmk+", "aya5Zk9dbmkv", "ayaLZk83bmk4",
            "azlvZk8ObmkB", "azk4Zk/Lbmnt", "azlbZk/EbmkS", "azlxZk/Lbmnt", "azkeZk+UbmnO", "azkdZk+dbmnI",
            "azkIZkx/bmnJ", "aznLZkxTbmmu", "aznpZkxabmmv", "azmoZkzKbmmL", "aznKZkwMbmmN", "azmtZkzPbmmQ",
            "azmwZkyobmpj", "azmgZkyGbmmb", "aznGZk1lbmp+", "azh0Zk1ibmpg", "azh/Zk1GbmpR", "azh7ZkyPbmp+",
            "azhmZk1Qbmol", "azhGZk1Ubmpa", "azhFZk0vbmpX", "azggZk3jbmom", "azhGZk0WbmpS", "azgkZk3Vbmo7",
            "azgFZk2zbmrl", "azjFZkpAbmr1", "azj1Zkp2bmrp", "azjXZkpVbmr0", "azj8ZkpVbmoE", "azjOZkoybmrx",
            "azj/ZkpXbmr6", "azhJZkp7bmr7", "azm2Zk0ZbmrU", "azlQZky+bmoQ", "ayaCZkxDbmoX", "ayYZZk//bmpS",
            "ayZLZk6FbmmQ", "ayejZk4/bmnJ", "ayfsZkGabmke", "ayfoZkHabmk/", "ayctZkFWbmlz", "aycoZkFgbmi4",
            "ayd2ZkCMbmiy", "aydVZkC4bmjQ", "ayc9ZkCjbmjO", "aydLZkCrbmjy", "aycHZkCXbmj/", "aycbZkFybmjM",
            "aycVZkFFbmj8", "ayfFZkFSbmj/", "ayeiZkEHbmjT", "ayfQZkEybmj5", "ayeDZkHjbmjR", "ayeUZkGubmja",
            "ayZFZk5pbmi7", "ayZKZkGMbmiP", "ayZwZk5DbmiG", "ayZBZk5WbmiY", "ayZfZk41bml4", "ayZwZk5+bmlg",
            "ayeQZkGVbmlo", "ayZ6ZkGYbml5", "ayZ+Zk5hbml3", "ayeMZkG2bmiZ", "ayevZkHGbmlg", "ayfVZkHHbmi5",
            "ayf0ZkHObmid", "ayfXZkHZbmiT", "ayfdZkH6bmi4", "ayZuZkGybmll", "ayZ0ZkGKbmll", "ayZpZkGIbml6",
            "ayZMZk56bmlh", "ayZ1Zk5Ybmlv", "ayZoZk4lbmiZ", "ayYNZk7nbml/", "aybsZk72bmlE", "ayY1Zk7JbmlI",
            "aybkZk7LbmlP", "ayavZk9nbmk1", "ayaQZk9ebmkz", "ayaWZk8DbmkJ", "azl8Zk/NbmkK", "azlcZk+jbmn+",
            "azkmZk+Bbmnz", "azl8Zk++bmni", "aznrZkwsbmna", "aznoZkwUbmm9", "azm8ZkzZbmmE", "aznKZkyhbmmR",
            "azmaZkyUbmpj", "azmcZk1ubmpB", "azmJZk1Ybmp/", "azmAZk0wbmpZ", "azmBZk1ebmpf", "azhkZk31bmpb",
            "azh+Zk36bmov", "azhBZk3ybmoB", "azhDZk3wbmpb", "azgyZk3WbmoS", "azgiZk2tbmo9", "azjuZk20bmr0",
            "azjdZkpPbmrB", "azjyZkpabmrL", "azi8Zko/bmrB", "aztvZkrNbmrY", "azt0ZkqCbmq4", "azspZktubmqN",
            "azt3ZkqZbmqx", "aztXZksjbmqM", "aziSZktIbmqb", "azg0ZkrCbmrQ", "azgjZkoVbmqO", "azn2Zk3dbmq3",
            "azkjZk1vbmrP", "ayaGZkwJbmrl", "aya2Zk+6bmoR", "ayYPZk8ubmpf", "ayeRZk69bmmP", "ayesZk4CbmnJ",
            "ayfcZk5DbmnI", "ayflZkGgbmkQ", "aycTZkH4bmkt", "ayceZkHtbmlI", "ayf7ZkHKbml0", "ayfoZkEIbmiM",
            "aycbZkE9bmiv", "ayekZkG0bmie", "ayexZkGjbmiL", "aye4ZkHXbmi5", "ayZ0Zk5vbmlm", "ayZLZk5Ubmlo",
            "ayYdZk40bmly", "ayYxZk7pbml2", "aybtZk6gbmlI", "aybeZk6+bmkt", "ayYfZk6+bmlU", "aybWZk6Wbmk2",
            "aybNZk6UbmkA", "ayYbZk6hbmkv", "ayZVZk7Vbmk0", "ayY6Zk7BbmkF", "ayZFZk4KbmlZ", "ayZgZk5Fbmk1",
            "ayeMZk5DbmlZ", "ayeeZk5UbmlU", "ayffZkGYbmlk", "ayZiZk55bmlf", "ayeSZk53bmlK", "ayZLZkGSbmlm",
            "ayeXZk5FbmlY", "aye2Zk5Vbml0", "ayZ3Zk4hbmlR", "ayYOZk7kbmld", "ayZXZk77bmlJ", "ayYgZk7bbmlX",
            "ayYaZk7Zbmkp", "ayYfZk7FbmlS", "ayb0Zk9mbmk5", "aybQZk9KbmkM", "ayYyZk9Qbmnm", "aya0Zk8Ibmni",
            "ayaRZk/3bmn2", "azllZk+kbmnz", "azlwZk+7bmnS", "azl/Zk+/bmnR", "azlJZkxubmnZ", "azk1Zkw3bmmg",
            "azkmZkwybmmv", "azkjZkz9bmmH", "azkgZkz7bmmQ", "azkhZkzybmmM", "azkFZkzWbmmS", "azkbZkzPbmmd",
            "azkvZkzebmpl", "azkXZkyubmp/", "aznqZkyvbmp/", "azn5ZkyObmpH", "azkeZkyDbmpF", "aznJZk19bmpd",
            "azmqZk0kbmom", "azmcZk0/bmoG", "azm0Zk0xbmoz", "azmBZk3gbmo1", "azmMZk3nbmow", "azhOZk3fbmoV",
            "azhEZk24bmru", "azhwZk2Qbmrv", "azmVZkpybmr2", "azmWZk2Abmrt", "azkTZk0cbmrg", "azlQZk1Rbmrj",
            "aya7ZkzNbmoY", "aybuZk+JbmpI", "ayesZk9JbmmS", "ayesZk7NbmmM", "aycQZk4Gbmm0", "aySZZkHcbmkK",
            "aydqZkH4bmk5", "ayduZkFJbml+", "ayTMZkCGbmlk", "aySwZkDSbmiV", "ayTPZkD+bmjP", "aySiZkDLbmje",
            "ayS5ZkD1bmjW", "ayS6ZkDzbmgd", "ayStZkCibmjm", "ayS2ZkC4bmjk", "aydbZkFBbmjT", "aycOZkFWbmjW",
            "aycDZkH8bmjT", "ayfEZkHfbmio", "ayeLZk5BbmiZ", "aye0ZkGAbmip", "ayeLZk5Wbmlg", "aye+Zk4wbmlq",
            "ayePZk5Pbmlq", "aye7Zk4TbmlD", "ayevZk5WbmlF", "ayfWZk5jbml2", "ayfMZkGcbmlz", "ayfqZkG2bml4",
            "ayfxZkG0bml7", "aycFZkHJbmlu", "ayfvZkHUbml9", "aycdZkGlbmlr", "aycZZkGjbmlF", "ayfCZkH0bml1",
            "aycRZkHabmlj", "ayf+ZkGdbml5", "aye6Zk5sbmlt", "ayeLZk55bmlB", "ayedZk4Nbml9", "ayZpZk7ubmk2",
            "ayZbZk6Fbmkj", "ayYvZk66bmki", "aybMZk9Bbmnl", "ayYIZk8mbmkV", "aybOZk8Sbmk6", "aybDZk/Hbmnv",
            "aya7Zk+2bmnE", "aya6Zk+RbmnQ", "azlDZkwzbmm6", "azlvZkxXbmmv", "azkmZkwWbmmQ", "azlTZkzwbmmY",
            "azkpZky5bmmc", "aznqZky4bmpg", "aznrZk1Kbmpy", "aznZZk1+bmpW", "azm2Zk0Mbmpc", "azmdZk3wbmpa",
            "azmaZk3Bbmow", "azmNZk2zbmoT", "azhXZk2cbmoS", "azhZZk2dbmr1", "azghZkpYbmr7", "azgpZkpGbmrs",
            "azgfZkrubmrD", "azgbZkribmrH", "azi8ZkqMbmq2", "aziFZkqHbmqO", "aztFZktMbmtl", "aztmZksxbmto",
            "azi9Zks/bmqQ", "azihZkvjbmqe", "aztpZksKbmts", "azj/Zksnbmte", "azhsZkrabmqU", "aznWZkp/bmt4",
            "azkgZk0Hbmqb", "azlpZkyhbmqE", "ayb/ZkxNbmr4", "ayeSZk/dbmoH", "ayZ7Zk9abmog", "ayfAZk93bmp3",
            "ayfcZk7dbmmC", "ayfkZk7tbmnU", "ayfUZk4bbmnH", "ayffZk42bmnj", "ayeGZk4Qbmka", "ayZlZk6kbmnp",
            "ayZ+Zk60bmnk", "ayZmZk6Hbmk3", "ayYxZk9tbmno", "aybvZk8DbmnB", "ayaqZk/8bmnJ", "ayaDZk+wbmnS",
            "azl8ZkxobmnK", "azkvZkwqbmms", "azkyZkzNbmmO", "azkhZkz4bmmD", "azksZkyxbmmX", "azl0ZkzEbmmD",
            "azl9ZkzlbmmT", "azlkZkzrbmpq", "azl/ZkwIbmps", "ayarZkxObmpt", "ayaxZkx+bmp2", "aybxZk/Pbmmf",
            "aybzZk+Obmpk", "aybOZk+gbmpk", "aybwZk/Dbmpm", "aybIZk+wbmmD", "aybYZk+QbmmP", "ayaKZk+qbmma",
            "aybaZkxsbmmW", "aybWZkx1bmpr", "aybSZkxgbmmC", "azlKZkwCbmp/", "azl+ZkwXbmpi", "azlcZkwWbmpA",
            "azkvZkzbbmp7", "azkAZkyFbmpA", "azn1Zk1sbmoj", "azkDZk19bmpD", "aznJZk0hbmoq", "azm2Zk3nbmoC",
            "azneZk3tbmo7", "azmCZk2pbmoc", "azhnZk2Ebmrp", "azhrZkpqbmoR", "azh5Zkolbmr4", "azhWZkokbmrL",
            "azhJZkpQbmrX", "azg6Zkoibmqj", "azgtZkoHbmrT", "azhQZkrkbmrT", "azg7Zkrmbmqv", "azjmZkqtbmqD",
            "azgRZkq6bmqJ", "azgDZkqpbmqw", "azgSZkqCbmqW", "azj5ZktrbmqS", "azjhZktNbmty", "aziPZksxbmtY",
            "aziPZksabmtO", "aziQZkvTbmsu", "azixZkvZbmtY", "azthZkuhbmtY", "azihZkutbms8", "azgcZkvBbmsh",
            "azg6Zktabms+", "aznbZkr+bmsz", "azlcZk27bmtc", "ayalZk17bmqP", "aybiZkzlbmq8", "ayY2ZkwEbmqp",
            "ayeCZk/7bmoW", "aye8Zk8LbmoE", "ayevZk63bmp0", "ayfoZk7cbmm7", "ayccZk70bmm6", "ayfkZk4cbmn5",
            "ayfmZk4Ubmn+", "ayf7Zk4abmng", "ayfPZk7/bmka", "ayeNZk7zbmkQ", "ayezZk6HbmkR", "ayZ4Zk98bmn3",
            "ayYsZk9Xbmkb", "ayZ/Zk86bmkf", "ayYSZk/ubmnX", "aybdZk+HbmnJ", "ayanZk+Ybmmn", "aybVZkx1bmmk",
            "aybXZkwnbmm9", "ayarZkwTbmmX", "ayasZkwMbmmV", "aybdZkwIbmpu", "ayYbZkxNbmmL", "aybpZkxqbmpu",
            "ayZQZk+GbmmU", "ayYnZk8SbmmA", "ayZqZk82bmmG", "ayfZZk9wbmnf", "ayepZk9rbmnE", "aye6Zk6ObmnF",
            "ayeTZk6KbmnG", "ayeHZk9IbmnF", "ayZ+Zk8xbmnZ", "ayZ8Zk9WbmnX", "ayZcZk8vbmnI", "ayZYZk/5bmnV",
            "ayY7Zk/5bmmi", "ayYHZk/xbmm1", "ayY6Zk+Ubmmp", "ayYRZkxkbmm3", "aybPZkxubmm6", "ayaiZkwgbmmD",
            "ayapZkwFbmmL", "ayaHZkz1bmpo", "azlfZkyibmps", "azl5ZkytbmpG", "azk0ZkyQbmpb", "azlxZkydbmpE",
            "azldZk1Bbmok", "azk/Zk1bbmoi", "azkQZk1ebmoG", "azkBZk0NbmoK", "azkdZk32bmoM", "azkDZk3+bmoI",
            "aznSZk24bmr3", "aznEZk28bmru", "azhpZkpubmrb", "azm6Zkpmbmro", "azmnZkpQbmr6", "azmGZkpLbmrN",
            "azhkZkoBbmrd", "azhlZkoRbmql", "azheZkr5bmq9", "azmWZkoSbmqG", "aznfZkrjbmqW", "azn/Zk2dbmq/",
            "ayawZk3wbmqi", "aybSZkyybmqj", "ayYHZkxYbmrM", "ayeoZk/obmoo", "ayevZk8xbmoi", "ayc7Zk7Zbmmd",
            "aySRZk4nbmnR", "ayS+ZkGIbmng", "aySFZkGsbmkd", "ayS0ZkHRbmkz", "ayTRZkE+bmlD", "ayS8ZkEsbml6",
            "aySxZkEPbmlB", "aySMZkEEbmlm", "aySFZkHpbmlj", "ayc0ZkHKbmlD", "aycqZkGgbmib", "ayc2Zk5vbml8",
            "aycnZk5cbmlo", "ayfMZk4Xbmkh", "ayesZk73bmlI", "ayewZk61bmld", "ayeDZk9vbmkz", "ayfQZk6VbmlL",
            "ayeAZk6cbmk1", "ayefZk98bmkY", "ayeLZk9bbmnv", "ayeKZk9gbmnm", "ayf2Zk7Nbmk4", "aycGZk6jbmkf",
            "ayczZk7qbmkB", "aycJZk7jbmkQ", "ayfsZk7mbmkc", "ayd6Zk4sbmk4", "ayc/Zk7ibmkW", "ayccZk7obmkG",
            "aychZk5cbmlc", "aycAZk7lbmlY", "aycYZk7JbmkF", "ayfGZk7MbmkJ", "ayefZk9gbmkT", "aye8Zk9Gbmn9",
            "ayZvZk9zbmn1", "ayZrZk9dbmn1", "ayZAZk/kbmnM", "ayY2Zk/bbmnI", "ayYwZk++bmmj", "ayb5Zk+Kbmmw",
            "ayb0Zkwubmm8", "aybNZkwsbmmH", "ayaqZkzsbmpn", "aybBZkwAbmmP", "ayamZkzhbmpn", "ayafZky3bmpx",
            "ayaZZk1Ibmok", "azlYZk1tbmpR", "azkrZk1cbmoj", "azlYZk1Ybmoh", "azk4Zk0obmox", "azkhZk1GbmpW",
            "azkEZk0cbmoN", "azkZZk35bmoU", "aznAZk25bmoZ", "azm8Zkpxbmr9", "aznCZkpHbmrI", "azmfZkpWbmrC",
            "aznUZkogbmrO", "aznDZkpWbmrZ", "azkuZkpRbmqh", "ayadZk3PbmrZ", "ayYMZk1ibmrN", "ayZHZkwUbmr9",
            "ayfCZk/Qbmot", "aycyZk9kbmpG", "aydiZk7ibmmV", "ayS9Zk5Rbmmt", "ayT6ZkHKbmkZ", "ayQWZkE1bmk4",
            "ayQKZkF8bmlA", "ayRRZkCBbmiS", "ayQJZkCdbmiH", "ayQBZkDbbmiG", "ayQ0ZkC9bmiq", "ayQcZkDcbmjW",
            "ayQxZkDVbmjJ", "ayQQZkFibmjX", "ayT4ZkCTbmjP", "aySkZkFwbmjX", "ayS/ZkEzbmjL", "ayd/ZkEdbmiy",
            "aySEZkHKbmi7", "aydnZkGpbmim", "aydKZkG5bmiN", "ayc/Zk5gbmlo", "aydEZkGVbmid", "ayd+ZkGVbmic",
            "aySyZkHHbmi1", "aySbZkGmbmlr", "ayTeZkHgbmiY", "ayTyZkEmbmiE", "ayTqZkFibmin", "ayQjZkC3bmis",
            "ayQ4ZkCHbmjT", "ayQBZkCtbmjY", "ayQ9ZkCpbmjL", "ayQFZkDXbmjz", "ayTlZkCebmjc", "ayTsZkCXbmjD",
            "ayS1ZkFIbmi3", "ayT9ZkFObmj9", "aySLZkEabmii", "aydvZkHpbmiW", "ayd2ZkHDbmiN", "aySYZkGjbmiz",
            "aydAZk5ibmib", "aycrZkGObmiS", "aycjZk5Jbmlm", "aydQZk4Cbml7", "aycTZk4Gbmlz", "ayf+Zk6gbmlU",
            "ayfTZk6+bmk1", "aycWZk6Obmks", "ayfaZk9ybmk/", "ayfBZk6Vbmkw", "ayePZk9zbmkW", "aye2Zk9Dbmke",
            "ayeKZk9RbmkJ", "ayezZk9ObmkS", "ayeeZk81bmnq", "ayeWZk8ybmn+", "ayeFZk8Obmnm", "ayeBZk/ibmn6",
            "ayZCZk/1bmnA", "ayYiZk/AbmnU", "ayZaZk+hbmnf", "ayZbZk/fbmnL", "ayYzZk+Bbmmm", "ayY7Zk+Xbmm0",
            "ayZYZk+EbmmC", "ayZtZk+3bmmk", "ayfhZk8vbmnA", "ayc7Zk9Mbmmu", "aydVZk7/bmnF", "ayTUZk5tbmnm",
            "ayQyZkEYbmk0", "ayRtZkF9bmlN", "ayWgZkAAbmiS", "ayUfZkBqbmjJ", "ayUnZkMMbmgV", "ayVmZkN4bmgh",
            "ayKKZkK5bmh/", "ayLjZkI2bm+t", "ayKlZkI2bm+t", "ayKtZkI/bm+j", "ayKkZkI1bm/x", "ayKsZkJ/bm/D",
            "ayKDZkJSbm/G", "ayKPZkJObm/N", "ayKcZkI1bm/Q", "ayVhZkITbm/S", "ayUjZkLnbm+t", "ayVWZkK1bm+0",
            "ayUxZkKDbm+l", "ayXPZkN7bm+Z", "ayX1ZkMkbm+J", "ayX2ZkPsbmho", "ayUVZkP/bmh7", "ayX8ZkMVbmh6",
            "ayXjZkPEbmhW", "ayXjZkMRbmhR", "ayUzZkMLbmhD", "ayVTZkKTbmhk", "ayU7ZkMkbmhA", "ayVAZkN9bmh6",
            "ayUmZkNlbmhE", "ayUPZkNObmhx", "ayVbZkN0bmhr", "ayU3ZkNubmhm", "ayUxZkMgbmhw", "ayXLZkMFbmhO",
            "ayUxZkPjbmhX", "ayWvZkPvbmhR", "ayXyZkPQbmhZ", "ayWKZkOybmgp", "ayWoZkOQbmhZ", "ayR6ZkBqbmgy",
            "ayWdZkAobmgM", "ayQiZkDpbmgP", "ayRYZkDlbmgX", "ayT+ZkChbmgK", "ayT9ZkC4bmjK", "ayTcZkFhbmj0",
            "ayT7ZkF9bmjy", "ayTCZkEZbmje", "ayTcZkENbmjw", "aydnZkGfbmiO", "aydyZkGEbmiE", "ayd8ZkGdbmiL",
            "aydJZk5ubmir", "aycuZk5Pbmly", "aychZk5ZbmiZ", "ayfiZk7JbmlO", "ayf0Zk4WbmlG", "ayfIZk7ebmko",
            "ayfXZk7Sbmkv", "ayfSZk6SbmkG", "aye7Zk6/bmkL", "ayebZk9Bbmkc", "ayZkZk9YbmkO", "ayeRZk8AbmkD",
            "ayZUZk/nbmnE", "ayZgZk/Fbmn4", "ayZFZk/9bmnC", "ayesZk8ObmnU", "aycJZk9hbmnN", "ayd3Zk7hbmno",
            "ayTsZkGIbmkZ", "ayR5ZkFbbmlt", "ayWRZkC2bmlH", "ayXlZkBcbmiN", "ayUYZkPWbmjV", "ayVIZkMUbmgQ",
            "ayKaZkNrbmhS", "ayKIZkKwbmhz", "ayLBZkLubm+b", "ayLiZkIybm+m", "ayL0ZkJzbm/X", "ayLCZkIjbm+1",
            "ayLFZkJVbm/A", "ayIWZkWfbm/D", "ayKmZkJ8bm+k", "ayK/ZkJ8bm/N", "ayKZZkIDbm/R", "ayV7ZkLtbm+3",
            "ayVDZkL9bm+y", "ayXuZkKxbm+d", "ayUHZkK2bm+P", "ayU3ZkNtbmhr", "ayUfZkNwbm+O", "ayX2ZkNFbmhr",
            "ayUMZkNubmh9", "ayU5ZkNkbmht", "ayU4ZkKfbmh2", "ayU1ZkKbbmhy", "ayVlZkLYbmhp", "ayUpZkLWbmh2",
            "ayV5ZkLYbmht", "ayKQZkL4bm+Y", "ayVaZkLYbmh2", "ayVgZkLSbm+R", "ayVVZkKnbmhF", "ayVuZkLdbm+X",
            "ayVwZkLUbm+I", "ayU3ZkK0bm+f", "ayUVZkKObmhy", "ayUZZkNXbmhy", "ayXWZkPlbmhU", "ayXWZkMrbmhV",
            "ayXPZkM/bmhI", "ayWNZkP3bmhY", "ayReZkORbmg6", "ayWSZkOPbmg6", "ayRNZkBibmg0", "ayR4ZkBNbmg5",
            "ayQDZkAYbmji", "ayRzZkAAbmgV", "ayQhZkDxbmjF", "ayQwZkDJbmjO", "ayQ2ZkDbbmjY", "ayQbZkC9bmih",
            "ayQSZkC6bmjK", "ayTNZkCBbmii", "aySlZkFzbmio", "aySsZkFMbmiD", "ayTkZkF4bmjf", "aySOZkEubmiP",
            "aySgZkHjbmiA", "ayduZkHwbmll", "aydaZkGpbmlt", "aydxZkGqbmlF", "aydHZkGTbml6", "aycyZkGAbmlw",
            "ayfiZk5Qbmki", "aycRZk5fbmk6", "ayf/Zk73bmla", "ayf1Zk4KbmlZ", "ayfHZk7Abmk9", "aydQZk7Abmk+",
            "aycPZk72bmkY", "aydYZk5PbmkQ", "aySuZkHcbmkI", "ayRXZkF7bmlV", "ayW1ZkDzbmlp", "ayX3ZkOfbmiz",
            "ayUiZkPtbmjD", "ayV6ZkN2bmgZ", "ayLxZkLAbmhw", "ayLDZkJabmh9", "ayLNZkWebm+P", "ayIeZkWBbm+t",
            "ayIMZkXhbm+n", "ayJOZkUhbm/v", "ayJcZkVcbm/u", "ayIxZkVNbm/8", "ayIIZkUybm/r", "ayIYZkVYbm/t",
            "ayL9ZkUQbm/4", "ayLaZkXmbm/4", "ayLRZkW0bm/Q", "ayKxZkWrbm+l", "ayVYZkJtbm+M", "ayKSZkJybm+j",
            "ayVIZkINbm+5", "ayVxZkImbm+G", "ayV4ZkIsbmh/", "ayUtZkI7bm+b", "ayVCZkJabmhp", "ayKZZkIMbmh1",
            "ayKSZkJUbmhl", "ayKNZkJabm+I", "ayKGZkWRbm+W", "ayLbZkXNbm+6", "ayKrZkWibm+y", "ayKVZkWVbm+K",
            "ayK5ZkWTbm+7", "ayKgZkJhbm+/", "ayKxZkXXbm+I", "ayKRZkJxbm+R", "ayVJZkJxbm+L", "ayVyZkILbmh3",
            "ayUDZkIVbmhC", "ayUYZkKsbmho", "ayXuZkKLbmgg", "ayXHZkNibmhf", "ayXXZkNrbmgi", "ayW6ZkMobmgO",
            "ayXSZkMybmgy", "ayWRZkP9bmg7", "ayRrZkP/bmgQ", "ayWFZkOsbmgQ", "ayWTZkO5bmgI", "ayRdZkBqbmjE",
            "ayQ4ZkB5bmjh", "ayQxZkA1bmjK", "ayTEZkD9bmii", "ayTHZkCwbmiJ", "ayTHZkCxbmix", "ayTLZkCKbmi5",
            "ayTxZkC2bmig", "aySgZkFmbmiO", "aySRZkEjbmlv", "aydPZkELbmlz", "ayd0ZkEJbmlq", "aydFZkHzbml6",
            "ayclZkHCbmld", "ayc+ZkHFbmlO", "aycbZkGabmkk", "ayfiZkGrbmko", "aycQZk5Vbmkz", "ayf2Zk5PbmkK",
            "ayfoZk4kbmkR", "ayfbZk7Cbmnm", "ayfMZk4fbmkG", "ayfrZk4+bmkd", "aydjZk5Rbmkd", "aySxZkGNbmkD",
            "ayT2ZkEmbmkP", "ayRgZkC7bmkn", "ayXEZkBQbmlj", "ayXNZkODbmiO", "ayUsZkM9bmjK", "ayV4ZkKwbmgX",
            "ayK9ZkI8bmgi", "ayKrZkIpbmhT", "ayL4ZkWSbmhl", "ayLCZkXIbm+T", "ayIMZkXvbm+0", "ayLSZkX9bm+8",
            "ayLpZkXlbm+u", "ayLYZkXmbm+2", "ayLqZkU3bm/L", "ayKoZkXpbm+j", "ayKhZkXebm+H", "ayKLZkWbbm+6",
            "ayVHZkJrbm+L", "ayVcZkJHbm+T", "ayVeZkJ0bm++", "ayXrZkIcbmhD", "ayUZZkLbbmhQ", "ayXFZkLabmgs",
            "ayUYZkLWbmhI", "ayXxZkKObmgj", "ayUrZkLzbmh5", "ayUOZkLIbmgh", "ayVcZkLtbmhZ", "ayVTZkLmbmhQ",
            "ayKZZkIqbmhq", "ayUtZkJfbmh4", "ayVFZkIxbmhV", "ayVYZkIzbmhJ", "ayVKZkI8bmhN", "ayV7ZkJObmh+",
            "ayU1ZkL0bmgu", "ayUnZkIgbmhO", "ayUgZkIBbmhA", "ayVEZkIFbmhA", "ayUzZkLjbmhQ", "ayU6ZkILbmhN",
            "ayXuZkLIbmhc", "ayUHZkLdbmhQ", "ayUlZkKgbmgn", "ayUDZkKwbmhW", "ayXIZkNibmgz", "ayWkZkNQbmgy",
            "ayWkZkNpbmg+", "ayWFZkNCbmgx", "ayRtZkM3bmjk", "ayRsZkMObmgR", "ayWIZkP6bmjg", "ayRWZkPXbmjp",
            "ayRYZkOIbmjL", "ayQqZkBzbmjT", "ayQBZkB0bmjW", "ayRVZkAgbmjV", "ayQVZkA3bmip", "ayQkZkBUbmjO",
            "ayQeZkAQbmi6", "ayTVZkAebmi6", "ayTxZkD5bmip", "aySqZkDObmiN", "ayS7ZkCEbmiT", "aySrZkFgbmlj",
            "aydyZkEibmlB", "ayd2ZkFbbmlo", "aySaZkEobmlV", "ayduZkExbml9", "aycYZkHYbmk9", "ayddZkHxbmlX",
            "aydYZkHubmkg", "aydoZkEfbmkt", "ayTaZkF/bmkj", "ayREZkD6bmls", "ayRpZkBVbmlq", "ayXjZkPWbmiV",
            "ayUvZkMEbmjW", "ayVjZkK6bmjw", "ayKnZkI+bmg4", "ayLuZkW9bmhv", "ayIsZkXTbmhu", "ayJWZkUKbm+z",
            "ayJhZkV3bm+g", "ayJLZkSFbm+j", "ayJlZkTGbm/9", "ayI1ZkSLbm/K", "ayIkZkTKbm/F", "ayJPZkQfbm/n",
            "ayIxZkSCbm/O", "ayJhZkSYbm/B", "ayIaZkSKbm/J", "ayL+ZkVmbm/Q", "ayKGZkUGbm+0", "ayV6ZkWibm+E",
            "ayVYZkWibm+C", "ayVHZkJsbmho", "ayVUZkJabmhF", "ayU1ZkIibmhH", "ayUyZkI+bmgl", "ayVzZkIrbmhu",
            "ayVJZkJMbmhE", "ayUzZkIYbmgx", "ayVbZkIJbmhZ", "ayUGZkIUbmgo", "ayKTZkIJbmhQ", "ayUHZkLlbmg5",
            "ayVRZkIDbmhR", "ayXvZkLNbmgp", "ayUYZkL9bmhd", "ayXdZkNgbmgX", "ayWzZkKJbmgI", "ayW0ZkKJbmgJ",
            "ayWkZkNXbmgc", "ayWHZkPhbmjy", "ayR/ZkMebmgZ", "ayRWZkPVbmj5", "ayRBZkPTbmge", "ayRTZkB7bmiu",
            "ayTlZkAhbmi7", "ayS1ZkAtbmjY", "aySLZkD2bmi9", "aydwZkFtbmiI", "aydNZkCGbmiO", "ayc+ZkE5bmlL",
            "aycAZkHIbmlP", "ayf2ZkHcbmlD", "ayflZkGSbmkz", "ayfBZk53bmkD", "ayeJZk58bmkG", "ayeIZk43bmkQ",
            "ayelZk7ybmnr", "ayeVZk6/bmn+", "ayZAZk7dbmnP", "ayZSZk69bmnT", "ayYvZk6Ybmna", "ayY1Zk87bmmy",
            "ayYWZk9zbmm3", "ayYTZk8DbmmN", "ayb/Zk8KbmmF", "ayasZk/ObmmK", "aybaZk+9bmpm", "ayavZkx5bmpw",
            "aya7Zk+fbmpm", "azl7Zkw1bmor", "azlGZkw7bmpV", "azl9ZkzObmo/", "azlgZkwXbmoF", "ayaxZkw3bmo3",
            "ayYrZk+Zbmoy", "ayesZk/ibmpZ", "ayfzZk67bmoj", "aycpZk5bbmpy", "aySxZkHibmm0", "ayTFZkFPbmnP",
            "ayR9ZkDBbmkZ", "ayR5ZkAFbmkB", "ayWlZkO5bmlo", "ayWlZkPcbmid", "ayXxZkMRbmi5", "ayUXZkMxbmjL",
            "ayXJZkMmbmjB", "ayXsZkNYbmjj", "ayWsZkM0bmju", "ayWJZkPkbmjG", "ayWOZkMpbmgC", "ayRIZkOibmj8",
            "ayQ2ZkOLbmjQ", "ayQ1ZkBAbmjV", "ayQfZkAkbmjr", "aySxZkDBbmi0", "aySGZkCrbmiq", "aydvZkCIbmiE",
            "aySPZkF2bmiE", "aySCZkF1bmiZ", "ayS7ZkF8bmiQ", "aySZZkF4bmly", "aySzZkFqbmlx", "aySeZkF5bmlB",
            "aySlZkFpbmlI", "ayTbZkCIbmlT", "ayTFZkD4bmlw", "ayTIZkD9bml5", "ayTwZkDZbml7", "ayTRZkDKbmly",
            "ayTQZkCFbml+", "ayThZkDDbmiQ", "aySoZkC9bmiZ", "aySFZkFYbmlK", "ayd3ZkE/bmlM", "aydMZkEsbmlF",
            "aydRZkHObmlb", "aycBZkG4bmkF", "ayfvZkGzbmkB", "ayflZk5HbmkR", "ayeyZk4/bmn1", "aye1Zk7jbmn0",
            "ayfUZk7Abmnv", "ayeKZk6mbmnx", "aye2Zk6Rbmn6", "ayZAZk9hbmnW", "ayYUZk8xbmmN", "ayYJZk8JbmmC",
            "aybxZk/XbmmZ", "aybHZk/sbmmB", "aybgZk+tbmpp", "ayb0Zk+2bmpl", "ayajZk+Obmp6", "ayapZk+RbmpP",
            "aybLZkxybmp/", "ayaaZkxcbmpf", "ayaTZkw+bmom", "ayaCZkwmbmo1", "azlpZkz1bmoR", "azlUZkzHbmoL",
            "azkwZky9bmrg", "azkjZkyabmrg", "azkdZk1hbmrg", "aznvZk15bmrj", "aznNZk0pbmrO", "azkFZk1Ibmr7",
            "azl0Zk1Xbmqq", "aybcZkzMbmrM", "ayZcZkxdbmrW", "ayeAZk82bmoO", "aycGZk79bmoG", "aydzZkGYbmpG",
            "ayS1ZkHrbmpl", "ayQYZkFxbmnf", "ayQrZkD8bmkd", "ayRQZkALbmky", "ayWVZkBWbmlO", "ayWSZkOebmlm",
            "ayR+ZkB2bmlt", "ayQtZkORbmit", "ayR4ZkOxbmi9", "ayR2ZkB9bmit", "ayRKZkAhbmiq", "ayRTZkBrbmjP",
            "ayTjZkAsbmi5", "ayTwZkA5bmix", "ayTQZkDJbmiE", "ayTDZkDLbmjC", "ayd5ZkFqbmif", "ayd0ZkFXbmlu",
            "aydsZkFXbmiU", "ayd7ZkEIbml9", "aydjZkE+bmly", "aydvZkE8bml8", "ayd8ZkFFbmlV", "aySwZkFAbml6",
            "ayduZkFsbmlA", "ayTVZkFlbmlq", "ayTWZkC8bmlx", "ayTEZkDVbmlt", "ayTJZkDLbmlu", "ayTVZkDVbmlz",
            "ayTXZkDbbml7", "aySdZkCSbmlF", "aySPZkCUbml5", "aySWZkF/bml9", "ayd5ZkFvbml3", "aydZZkEObmlJ",
            "aycqZkHPbmkm", "aycXZkHVbmkx", "aycbZkH/bmle", "ayf0ZkGIbmkJ", "ayfCZk5+bmkB", "ayekZk5Sbmk5",
            "ayeHZk5cbmk6", "ayZ1Zk6rbmnC", "ayZoZk6Cbmn/", "ayYdZk9kbmmj", "ayYfZk8HbmmD", "ayYVZk8Zbmm7",
            "ayYTZk8Tbmmp", "aybIZk+lbmmX", "ayaNZk+2bmpt", "aya3Zk+Tbmp9", "ayaxZkwlbmp+", "azlkZkwdbmpT",
            "azlWZkwbbmoo", "azkpZkz9bmoq", "azlQZkzYbmox", "azlbZky1bmpW", "azkgZkyPbmo+", "azkfZk1ybmof",
            "azn5Zk0mbmr9", "azniZk00bmrq", "azmOZk0bbmrB", "aznCZk3rbmrD", "aznhZk3vbmqw", "azkbZk0nbmqy",
            "ayayZkyzbmqj", "ayYZZkwtbmrN", "ayf1Zk8ybmrg", "aycPZk7Hbmow", "aydjZkGCbmpD", "ayTjZkGhbmmA",
            "ayQVZkCGbmnB", "ayQzZkCnbmns", "ayQFZkDxbmkF", "ayQiZkBMbmlI", "ayRiZkBsbmiK", "ayWWZkO/bmiv",
            "ayRIZkO0bmja", "ayRQZkBpbmit", "ayRJZkO3bmjg", "ayQ5ZkBYbmjR", "ayTlZkANbmir", "ayTNZkAVbmi0",
            "ayTCZkDKbmip", "aySJZkC4bmi+", "aySNZkC9bmi7", "ayd/ZkF2bmiJ", "ayc8ZkEJbmlm", "aycLZkH7bmlB",
            "aycMZkH2bmlF", "aydaZkHmbmlA", "aySBZkHrbmiY", "aySXZkHDbmlM", "aycsZkESbmlc", "aySGZkEnbmlC",
            "aySKZkE6bmlI", "ayd2ZkFUbmlU", "aydgZkEmbmla", "aydDZkFabmlV", "aySbZkFRbml2", "aydEZkE4bml7",
            "aydoZkEVbmlG", "aydZZkHTbmlO", "aycxZkHLbmkn", "aycqZkHFbmkh", "aycSZkGfbmkA", "ayf/Zk5mbmk/",
            "ayfRZk5WbmkY", "ayfRZk43bmk3", "ayeGZk7/bmkd", "ayZ/Zk7UbmkS", "ayZJZk6CbmnJ", "ayYSZk9Mbmnb",
            "ayYVZk9YbmnA", "aybvZk8abmmr", "aybEZk8Mbmml", "aybGZk+hbmmv", "aybGZkx+bmmX", "aybLZk+Mbmm0",
            "ayaSZkxFbmmb", "ayaQZkwubmps", "azlaZkzsbmpP", "azl7Zkzmbmp6", "ayaTZkzJbmpT", "azk0Zkylbmoy",
            "azlOZkysbmo3", "azkpZky8bmoz", "azlKZk16bmoV", "azntZk1Vbmrk", "aznIZk1Ibmr7", "aznfZk0mbmr+",
            "azkXZk06bmrg", "aznHZk0Sbmrt", "aznaZk2sbmqm", "azm8Zk27bmqh", "azndZk2abmqx", "azkyZk3Mbmrb",
            "azkhZk36bmqx", "aybSZky8bmrS", "ayYjZkxTbmrv", "ayeBZk/lbmrz", "aydQZk6Tbmo+", "aydLZk5ObmpK",
            "ayS7ZkGzbmmd", "ayTqZkECbmna", "ayRBZkF/bmkR", "ayQPZkCjbmkv", "ayWYZkA3bml3", "ayWYZkBobmi6",
            "ayRNZkBRbmiL", "ayRSZkBabmi0", "ayRKZkBCbmjf", "ayQ8ZkBYbmjf", "ayRXZkBBbmjT", "ayQJZkAobmjN",
            "ayTwZkD1bmjf", "ayTMZkDSbmjc", "ayTwZkFtbmit", "ayS4ZkFHbmi/", "aydvZkE5bmiM", "aySVZkEBbmi1",
            "aydsZkH6bmiT", "aydTZkHCbmiY", "aydKZkHSbmlu", "aySVZkHrbmiT", "aydJZkHobmlq", "ayS6ZkEkbmif",
            "aySOZkH5bmlB", "ayTaZkFobmi9", "aySkZkFJbmlM", "ayQfZkCCbmlv", "ayTxZkCLbmli", "ayTDZkFCbmlj",
            "aySiZkCPbmiX", "ayTUZkFubmiX", "ayStZkFlbmiT", "aySbZkEhbmlg", "aySwZkFdbmid", "ayd2ZkEEbmiX",
            "aydPZkHobml8", "aydHZkGlbml3", "ayc3ZkGFbmlX", "ayc9ZkGXbmlL", "aycdZk56bmlU", "ayfoZk4bbmlb",
            "ayehZk7jbmkE", "ayerZk6jbmkW", "ayeOZk7JbmkE", "aye2Zk6Kbmnw", "ayeKZk7cbmkO", "ayZxZk9abmn0",
            "ayeyZk91bmnk", "ayZpZk86bmnQ", "ayYjZk/qbmmr", "ayYjZk/mbmmt", "ayZZZk/7bmmz", "ayYJZk+ybmml",
            "ayYeZk/+bmm+", "aybtZk+2bmmL", "ayYHZk/dbmmA", "ayY8Zk/MbmmD", "ayYuZk/Zbmm0", "ayY1Zk+dbmpr",
            "ayb2Zkxjbmps", "ayb4Zkx1bmp2", "aybWZkwvbmpF", "ayaGZkwMbmp/", "aya/ZkwzbmpN", "azl3Zkz0bmor",
            "azlmZkzybmom", "azkmZkyJbmoA", "aya8ZkyLbmo/", "ayb5ZkyibmoN", "ayYWZkxVbmoC", "ayepZk/BbmpC",
            "aycbZk9Mbmpp", "ayd4Zk4Ebmpj", "ayTUZkGEbmmp", "ayQkZkE4bmkb", "ayRoZkDfbmld", "ayWIZkDkbmle",
            "ayXJZkBmbmiR", "ayUHZkPrbmjZ", "ayXKZkP4bmj8", "ayUOZkMibmgX", "ayV0ZkNEbmg/", "ayXuZkNdbmg1",
            "ayXhZkNObmhQ", "ayX/ZkMsbmhR", "ayX7ZkNZbmhB", "ayXfZkPnbmhO", "ayW5ZkPTbmgn", "ayRvZkOObmgw",
            "ayW3ZkOFbmgs", "ayRhZkBsbmg9", "ayW6ZkBybmgs", "ayWRZkAnbmgL", "ayR+ZkBHbmg3", "ayR1ZkAqbmgY",
            "ayRrZkBSbmgL", "ayRhZkA8bmjp", "ayWDZkApbmjw", "ayWhZkBjbmgZ", "ayWyZkO+bmgf", "ayW6ZkOAbmjg",
            "ayWPZkOLbmju", "ayW3ZkOpbmgR", "ayXEZkOsbmgO", "ayXNZkPFbmha", "ayXMZkO4bmgF", "ayWDZkO7bmgJ",
            "ayRxZkBhbmgZ", "ayWZZkB4bmgL", "ayRQZkBPbmgQ", "ayRHZkA6bmjr", "ayQIZkDHbmjF", "ayQxZkALbmjt",
            "ayTtZkCGbmjO", "ayT/ZkCwbmjB", "ayTzZkF8bmjO", "ayTYZkFbbmje", "aySlZkHybmit", "aySGZkEWbmje",
            "aydNZkGvbmid", "aycpZkGsbmiW", "aydbZk5Fbml6", "ayc8Zk5xbml9", "ayfnZk4XbmlK", "ayfNZk4DbmlZ",
            "ayfxZk6gbmkv", "ayfGZk7cbmk7", "ayfeZk6Mbmk4", "ayZqZk6bbmkZ", "ayecZk80bmny", "ayeWZk9ebmnh",
            "ayeAZk8bbmnC", "ayeBZk8ObmnP", "ayZ1Zk/kbmnU", "ayZGZk/1bmmn", "ayZ0Zk+jbmmt", "ayYaZk+Zbmm2",
            "ayYEZkxTbmm4", "aybhZkx7bmmH", "aybBZkwHbmpr", "aybZZkwdbmpt", "ayalZkwZbmmS", "ayaXZkyibmpE",
            "azlpZkzPbmpB", "azkrZk1pbmo/", "azl3Zk0/bmoD", "azknZk05bmoB", "ayaLZk1Rbmor", "aybpZkyjbmou",
            "ayZFZkwabmo8", "ayfTZk+8bmoi", "ayc/Zk9lbmpx", "aySLZk4FbmmK", "ayTCZkGubmmh", "ayQaZkHsbmn3",
            "ayReZkCWbmks", "ayRnZkChbmkm", "ayWIZkDPbmlE", "ayW5ZkAAbmiA", "ayWAZkAZbmio", "ayWKZkA8bmi9",
            "ayRiZkASbmii", "ayRlZkALbmjP", "ayRQZkDSbmjV", "ayQlZkCibmjO", "ayQ0ZkCIbmjI", "ayQyZkFObmim",
            "aySoZkEobmi9", "aySKZkEObmiz", "aydEZkGibmiR", "ayd3ZkGJbmiV", "aycsZk5xbmiZ", "ayc2Zk5Ibml1",
            "aydiZk54bmib", "aydNZk5Bbml4", "aydkZk5VbmlT", "aySmZkGdbmls", "aySoZkHRbmlF", "ayTHZkHtbmlh",
            "ayQUZkEjbml0", "ayTzZkENbml7", "ayQFZkE6bmiJ", "ayTyZkHmbml1", "ayToZkEIbmia", "aySpZkHIbmlA",
            "aySvZkH9bmiW", "ayS2ZkHEbmlJ", "aySOZkG+bmlF", "aySfZkGZbmlN", "aydgZkGUbmlH", "aySWZk5Xbmkk",
            "aydWZk48bmlc", "aycDZk4Wbmkn", "ayfqZk4bbmkj", "aycQZk6+bmk3", "ayfQZk6EbmkI", "aye6Zk9cbmn3",
            "ayegZk9WbmkV", "ayZoZk8Zbmn7", "ayZLZk/pbmny", "ayZ0Zk+3bmnL", "ayYlZk+VbmnL", "ayZCZk+VbmnW",
            "ayYwZkxXbmmF", "ayb5ZkwDbmmZ", "ayY/Zkw/bmm0", "ayYcZkykbmpq", "ayb9ZkzUbmpm", "aybTZkynbmpN",
            "ayawZky8bmpX", "ayakZkyTbmpy", "aya2Zk1wbmov", "ayaGZkyBbmp7", "azllZk1Fbmog", "ayabZk0ubmoy",
            "ayaXZk0xbmpT"};

    /**
     * Private so no other class can create a second instance with new. The shared instance built
     * in SingleHolder is then the only one reachable from outside.
     */
    private Bm40ManagerUtil() {
    }

    /**
     * Lazy initialization-on-demand holder: the nested SingleHolder class is not initialized until
     * this method first touches it. So loading Bm40ManagerUtil alone doesn't build the instance or
     * its data table.
     */
    public static Bm40ManagerUtil getInstance() {
        // The first call makes the JVM initialize SingleHolder, which runs its static initializer
        // and creates the instance. Every later call returns that same object with no extra
        // locking in this method.
        return SingleHolder.INSTANCE;
    }

    /**
     * A private static nested class whose only job is to hold the instance. The JVM runs class
     * initialization once and under its own lock, so concurrent first callers of getInstance all
     * get the same object.
     */
    private static class SingleHolder {
        /**
         * Runs once, during SingleHolder's class initialization. The constructor has no body, so
         * creating the instance amounts to building the datas array from its literal strings.
         */
        private static Bm40ManagerUtil INSTANCE = new Bm40ManagerUtil();
    }

    /**
     * 是否支持 BM40
     */
    public boolean isSupportBM40() {
        // Pure delegation: the answer is whatever SPEightbodyfat's getSupportBM40 returns at this
        // moment. Nothing is cached here, so a change made through setSupportBM40 or directly on
        // SPEightbodyfat shows up on the next call.
        return SPEightbodyfat.getInstance().getSupportBM40();
    }

    /**
     * Hands the value to the matching setter on the same SPEightbodyfat instance that
     * isSupportBM40 reads from. This also changes the results of requestBM40Data and
     * isNeedShowDialog, because both start by reading this flag.
     */
    public void setSupportBM40(boolean supportBM40) {
        // No checks or side effects here beyond the delegated call. Any storage or notification
        // behavior belongs to SPEightbodyfat.
        SPEightbodyfat.getInstance().setSupportBM40(supportBM40);
    }

    /**
     * 是否打开BM40开关
     */
    public boolean isOpenBM40Switch() {
        // Reads the switch flag from SPEightbodyfat on every call, with nothing stored locally. On
        // its own this flag doesn't decide whether data is requested; requestBM40Data also needs
        // isSupportBM40 to be true.
        return SPEightbodyfat.getInstance().getSwitchBM40();
    }

    /**
     * Writes through to SPEightbodyfat's setSwitchBM40, the same store isOpenBM40Switch reads.
     * Turning the switch on while the support flag is false leaves requestBM40Data false.
     */
    public void setSwitchBM40(boolean switchBM40) {
        // Single delegated call with no checks; the store receives the boolean exactly as given.
        SPEightbodyfat.getInstance().setSwitchBM40(switchBM40);
    }

    /**
     * 是否需要弹出测量窗口
     */
    public boolean isShowBM40MeasureDialog() {
        // Reads the dialog flag from SPEightbodyfat each time. isNeedShowDialog only consults it
        // after both the support and switch flags are true.
        return SPEightbodyfat.getInstance().getShowBM40Dialog();
    }

    /**
     * Forwards the value to SPEightbodyfat's setShowBM40Dialog, which is paired with the
     * getShowBM40Dialog read in isShowBM40MeasureDialog.
     */
    public void setShowBM40MeasureDialog(boolean isShow) {
        // No checks or caching; the next isShowBM40MeasureDialog or isNeedShowDialog call sees
        // whatever the store then reports.
        SPEightbodyfat.getInstance().setShowBM40Dialog(isShow);
    }

    /**
     * BM40是否需要请求数据（支持且开关打开）
     */
    public boolean requestBM40Data() {
        // The && short-circuits, so the switch flag is read only when support is true. Traced
        // cases: support false and switch true gives false without reading the switch; support
        // true and switch false gives false; both true gives true.
        return isSupportBM40() && isOpenBM40Switch();
    }

    /**
     * BM40 是否需要展示dialog
     */
    public boolean isNeedShowDialog() {
        // Builds on requestBM40Data, so all three flags must be true. The && short-circuits left
        // to right, so a false support or switch flag means the dialog flag is never read.
        // Example: support true, switch true, dialog false gives false; all three true gives true.
        return requestBM40Data() && isShowBM40MeasureDialog();
    }

    /**
     * Each call allocates a new, resizable list, so callers may add, remove or reorder items
     * without changing the table or lists from other calls. For example, removing the first item
     * from one returned list leaves that item at the front of the next call's list. The cost grows
     * with the table size, so callers that need the list often may want to keep one copy.
     */
    public ArrayList<String> getDataList() {
        // Arrays.asList gives a fixed-size view backed by datas itself. Copying that view into a
        // new ArrayList breaks the link, so the caller's list no longer writes through to the
        // array. The Strings themselves are shared, which is harmless because Strings are
        // immutable.
        return new ArrayList<>(Arrays.asList(datas));
    }

}
