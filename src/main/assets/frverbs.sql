CREATE TABLE verb (_id INTEGER PRIMARY KEY, french TEXT, english TEXT, german TEXT, dutch TEXT, italian TEXT, portuguese TEXT, spanish TEXT, turkish TEXT, flag INTEGER DEFAULT 0, isremember INTEGER DEFAULT 0, note TEXT DEFAULT '');
CREATE TABLE conjugation (verbid INTEGER, type TEXT, pronoun TEXT, verb TEXT);
CREATE TABLE Practice (_id INTEGER PRIMARY KEY, flag INTEGER DEFAULT 0);
CREATE TABLE Review (_id INTEGER PRIMARY KEY, flag INTEGER DEFAULT 0);
INSERT INTO Practice (_id, flag) VALUES (0, 0), (1, 0), (2, 0), (3, 0);
INSERT INTO Review (_id, flag) VALUES (0, 0), (1, 0), (2, 0), (3, 0);
INSERT INTO verb (_id, french, english, german, dutch, italian, portuguese, spanish, turkish, flag, isremember, note) VALUES
(1, 'parler', 'speak', 'sprechen', 'spreken', 'parlare', 'falar', 'hablar', 'konuşmak', 0, 0, ''),
(2, 'être', 'be', 'sein', 'zijn', 'essere', 'ser', 'ser', 'olmak', 0, 0, ''),
(3, 'avoir', 'have', 'haben', 'hebben', 'avere', 'ter', 'tener', 'sahip olmak', 0, 0, ''),
(4, 'aller', 'go', 'gehen', 'gaan', 'andare', 'ir', 'ir', 'gitmek', 0, 0, ''),
(5, 'faire', 'do', 'machen', 'doen', 'fare', 'fazer', 'hacer', 'yapmak', 0, 0, ''),
(6, 'finir', 'finish', 'beenden', 'beëindigen', 'finire', 'terminar', 'terminar', 'bitirmek', 0, 0, ''),
(7, 'boire', 'drink', 'trinken', 'drinken', 'bere', 'beber', 'beber', 'içmek', 0, 0, ''),
(8, 'chanter', 'sing', 'singen', 'zingen', 'cantare', 'cantar', 'cantar', 'şarkı söylemek', 0, 0, ''),
(9, 'dormir', 'sleep', 'schlafen', 'slapen', 'dormire', 'dormir', 'dormir', 'uyumak', 0, 0, ''),
(10, 'écrire', 'write', 'schreiben', 'schrijven', 'scrivere', 'escrever', 'escribir', 'yazmak', 0, 0, ''),
(11, 'goûter', 'taste', 'kosten', 'proeven', 'assaggiare', 'provar', 'probar', 'tatmak', 0, 0, ''),
(12, 'habiter', 'live', 'wohnen', 'wonen', 'abitare', 'morar', 'vivir', 'yaşamak', 0, 0, ''),
(13, 'jouer', 'play', 'spielen', 'spelen', 'giocare', 'jogar', 'jugar', 'oynamak', 0, 0, ''),
(14, 'lire', 'read', 'lesen', 'lezen', 'leggere', 'ler', 'leer', 'okumak', 0, 0, ''),
(15, 'manger', 'eat', 'essen', 'eten', 'mangiare', 'comer', 'comer', 'yemek', 0, 0, ''),
(16, 'nager', 'swim', 'schwimmen', 'zwemmen', 'nuotare', 'nadar', 'nadar', 'yüzmek', 0, 0, ''),
(17, 'ouvrir', 'open', 'öffnen', 'openen', 'aprire', 'abrir', 'abrir', 'açmak', 0, 0, ''),
(18, 'quitter', 'leave', 'verlassen', 'verlaten', 'lasciare', 'deixar', 'dejar', 'ayrılmak', 0, 0, ''),
(19, 'rendre', 'give back', 'zurückgeben', 'teruggeven', 'restituire', 'devolver', 'devolver', 'geri vermek', 0, 0, ''),
(20, 'savoir', 'know', 'wissen', 'weten', 'sapere', 'saber', 'saber', 'bilmek', 0, 0, ''),
(21, 'trouver', 'find', 'finden', 'vinden', 'trovare', 'encontrar', 'encontrar', 'bulmak', 0, 0, ''),
(22, 'venir', 'come', 'kommen', 'komen', 'venire', 'vir', 'venir', 'gelmek', 0, 0, ''),
(23, 'vouloir', 'want', 'wollen', 'willen', 'volere', 'querer', 'querer', 'istemek', 0, 0, ''),
(24, 'aimer', 'love', 'lieben', 'houden van', 'amare', 'amar', 'amar', 'sevmek', 0, 0, ''),
(25, 'courir', 'run', 'rennen', 'rennen', 'correre', 'correr', 'correr', 'koşmak', 0, 0, ''),
(26, 'dire', 'say', 'sagen', 'zeggen', 'dire', 'dizer', 'decir', 'söylemek', 0, 0, ''),
(27, 'entendre', 'hear', 'hören', 'horen', 'sentire', 'ouvir', 'oír', 'duymak', 0, 0, ''),
(28, 'mettre', 'put', 'legen', 'leggen', 'mettere', 'pôr', 'poner', 'koymak', 0, 0, ''),
(29, 'prendre', 'take', 'nehmen', 'nemen', 'prendere', 'pegar', 'tomar', 'almak', 0, 0, ''),
(30, 'voir', 'see', 'sehen', 'zien', 'vedere', 'ver', 'ver', 'görmek', 0, 0, '');
INSERT INTO conjugation (verbid, type, pronoun, verb) VALUES
(1, '1', 'je', 'XLEh6E5sn/Qa1xfYdGqnhQ=='),
(1, '1', 'tu', 'XLEh6E5sn/Qa1xfYdGqnhQ=='),
(1, '1', 'il/elle', 'XLEh6E5sn/QWlR9hEc5F2Q=='),
(1, '1', 'nous', 'UbnwusTb/ujeTrr2yW2lkQ=='),
(1, '1', 'vous', '4hkPTWRD+gFafmk06JizVg=='),
(1, '1', 'ils/elles', 'XLEh6E5sn/Sqo+v+5/ce9g==');
INSERT INTO conjugation (verbid, type, pronoun, verb) VALUES
(1, '2', 'j''', 'Yjz/c4LzWCNfugmc9+2DGA=='),
(1, '2', 'tu', 'Yjz/c4LzWCNfugmc9+2DGA=='),
(1, '2', 'il/elle', 'yYKi3lbZJF2Z8dm2f4Insg=='),
(1, '2', 'nous', '7nB5aeuRqNB/aTx+II48RA=='),
(1, '2', 'vous', 'Jz9PEq76dcTEU6j6UjzT+g=='),
(1, '2', 'ils/elles', 'A+jzQH57lBkWGFlA0K2ayA==');
INSERT INTO conjugation (verbid, type, pronoun, verb) VALUES
(1, '3', 'j''', 'bTQniCyTi+rQz+KpQZXrqg=='),
(1, '3', 'tu', 'IEd8BDoLdEZzY4UPoc9uFQ=='),
(1, '3', 'il/elle', 'D8rgl98NbqhgLy5p1v6pbw=='),
(1, '3', 'nous', 'yW1sXV5kstoxZ0cqDX14+g=='),
(1, '3', 'vous', 'UVDNMUe9TfFV/kd90CCytg=='),
(1, '3', 'ils/elles', 'OLSJHHBT59MRcFE8K3Gqow==');
INSERT INTO conjugation (verbid, type, pronoun, verb) VALUES
(1, '4', 'je', 'Ulm7zMM/ECY='),
(1, '4', 'tu', 'ZnGHnbgZ6eE='),
(1, '4', 'il/elle', 'Ulm7zMM/ECY='),
(1, '4', 'nous', '4Zb3ELhPywU='),
(1, '4', 'vous', 'v21OPa9YI3Y='),
(1, '4', 'ils/elles', 'lKSpO6BMP4k=');
INSERT INTO conjugation (verbid, type, pronoun, verb) VALUES
(1, '5', 'j''', 'kNLdiZJ/hROnKtTyh6xK8Q=='),
(1, '5', 'tu', 'Up4FKtQcHmCNngyewkIMHQ=='),
(1, '5', 'il/elle', 'ZkYOfCws5T9qa6UjeVCW3w=='),
(1, '5', 'nous', '/0393HOeSitug4E8ypX8vg=='),
(1, '5', 'vous', 'VnDgu6Dtx9ddn21gct3q2Q=='),
(1, '5', 'ils/elles', 'yBVgBEUq6tpGJTsGmjj6Pw==');
INSERT INTO conjugation (verbid, type, pronoun, verb) VALUES
(1, '6', 'je', 'iq85GfkJsfQ='),
(1, '6', 'tu', 'iq85GfkJsfQ='),
(1, '6', 'il/elle', 'and4gmsxSEE='),
(1, '6', 'nous', 'g2itHshvHqMCTzKP3lWMmA=='),
(1, '6', 'vous', 'Q5XTEX9AmEs='),
(1, '6', 'ils/elles', '5LxPZ4oC7ZMA/6hllyNLmg==');
INSERT INTO conjugation (verbid, type, pronoun, verb) VALUES
(1, '7', 'j''', 'RoChVmmrSQYYcXnYlr9K1A=='),
(1, '7', 'tu', 'RoChVmmrSQYYcXnYlr9K1A=='),
(1, '7', 'il/elle', 'VJpONRMX7wPGScYpfvtC3w=='),
(1, '7', 'nous', '42zWB95y7mDIimpLJjqq9A=='),
(1, '7', 'vous', 'h/xGevzzKmTfzRV0t5QpLA=='),
(1, '7', 'ils/elles', 'MjDcjWcBG3oWZ0CEXeMizQ==');
INSERT INTO conjugation (verbid, type, pronoun, verb) VALUES
(1, '8', 'je', 'XLEh6E5sn/T2wQVhB2pAMA=='),
(1, '8', 'tu', 'bWFZBTkDtmZZJ74WNdVmMA=='),
(1, '8', 'il/elle', 'yhG48lji+WI='),
(1, '8', 'nous', 'k3FnrrqauXWoLlHdEsRhww=='),
(1, '8', 'vous', 'pBkAPOZs35Rh/Ach4aYL7Q=='),
(1, '8', 'ils/elles', 'k3FnrrqauXX5XEngrZRpAQ==');
INSERT INTO conjugation (verbid, type, pronoun, verb) VALUES
(1, '9', 'j''', 'j9xznU1p1fWnevmZS2XAgw=='),
(1, '9', 'tu', 'cQBEYe2kuKFFbatUsHvjGg=='),
(1, '9', 'il/elle', 'FbDCNpmn/vHIRzT2Ourtdw=='),
(1, '9', 'nous', 'QAevWGKPWDU59gQO6lfvbA=='),
(1, '9', 'vous', 'psbZlF521PpiIPs8+MlI8A=='),
(1, '9', 'ils/elles', 'psEeJog5kSZD03XXzRV5TA==');
INSERT INTO conjugation (verbid, type, pronoun, verb) VALUES
(1, '10', 'je', '01v/eBLDsr4='),
(1, '10', 'tu', '2W4r0OjcWKA='),
(1, '10', 'il/elle', 'rwbVeMxbc8E='),
(1, '10', 'nous', 'fyHbe2Ve3JsavBtZ8xmytA=='),
(1, '10', 'vous', 'dcCG2/4asvKZjgSYnvOfXw=='),
(1, '10', 'ils/elles', 'i0I+DFqQG4bndCKXyUuAWw==');
INSERT INTO conjugation (verbid, type, pronoun, verb) VALUES
(1, '11', 'j''', 'cMf46AOyx4uG6wFeOes8XA=='),
(1, '11', 'tu', 'cMf46AOyx4uG6wFeOes8XA=='),
(1, '11', 'il/elle', '3hqTpkTJmMae9reRBDsNLQ=='),
(1, '11', 'nous', '0a0WjidUZqjp98cUmWh5Qg=='),
(1, '11', 'vous', 'RyZqgcYZ5j02HveAB5ZDxg=='),
(1, '11', 'ils/elles', 'jan25F6dLGEA53b/D8NaNQ==');
INSERT INTO conjugation (verbid, type, pronoun, verb) VALUES
(1, '12', '(tu)', 'Ulm7zMM/ECY='),
(1, '12', '(nous)', '4Zb3ELhPywU='),
(1, '12', '(vous)', 'v21OPa9YI3Y=');
INSERT INTO conjugation (verbid, type, pronoun, verb) VALUES
(1, '13', 'présent', 'mT0qePFC/vw='),
(1, '13', 'passé', 'kYz9/C407OPuzEotZgfd4g==');
INSERT INTO conjugation (verbid, type, pronoun, verb) VALUES
(1, '14', 'présent', 'gKeOZW1MaJs='),
(1, '14', 'passé', 'k4rDpis4/B0=');
INSERT INTO conjugation (verbid, type, pronoun, verb) VALUES
(1, '15', 'que je', 'Ulm7zMM/ECY='),
(1, '15', 'que tu', 'ZnGHnbgZ6eE='),
(1, '15', 'qu''il/elle', 'Ulm7zMM/ECY='),
(1, '15', 'que nous', 'g2itHshvHqMCTzKP3lWMmA=='),
(1, '15', 'que vous', 'Q5XTEX9AmEs='),
(1, '15', 'qu''ils/elles', 'lKSpO6BMP4k=');
INSERT INTO conjugation (verbid, type, pronoun, verb) VALUES
(1, '16', 'que j''', 'N4rdGVTTrtU6FQkZwkCD0w=='),
(1, '16', 'que tu', 'YXy5U0vN2vh09oj6G+XPEQ=='),
(1, '16', 'qu''il/elle', 'CxBKErXWWUsyoaGdZu9gCQ=='),
(1, '16', 'que nous', '8YFEib14dVTnAECYztG7yw=='),
(1, '16', 'que vous', 'IBdQdZPNdrOlPkgD1qtXOA=='),
(1, '16', 'qu''ils/elles', 'rHkTfbZ/sl17kl5T1yig1w==');
INSERT INTO conjugation (verbid, type, pronoun, verb) VALUES
(1, '17', 'que je', '3VtBRaXTEZwifKVBSZSZeA=='),
(1, '17', 'que tu', '3VtBRaXTEZyebr9ez4zGyQ=='),
(1, '17', 'qu''il/elle', 'plYbEV79oAI='),
(1, '17', 'que nous', 'zrd94Ek0GNVowYAnSERfog=='),
(1, '17', 'que vous', 'zrd94Ek0GNXDyGIBiMs75g=='),
(1, '17', 'qu''ils/elles', '3VtBRaXTEZzYr6plFuRJHQ==');
INSERT INTO conjugation (verbid, type, pronoun, verb) VALUES
(1, '18', 'que j''', 'bTQniCyTi+rQz+KpQZXrqg=='),
(1, '18', 'que tu', 'IEd8BDoLdEZzY4UPoc9uFQ=='),
(1, '18', 'qu''il/elle', 'D8rgl98NbqhgLy5p1v6pbw=='),
(1, '18', 'que nous', 'yW1sXV5kstoxZ0cqDX14+g=='),
(1, '18', 'que vous', 'UVDNMUe9TfFV/kd90CCytg=='),
(1, '18', 'qu''ils/elles', 'OLSJHHBT59MRcFE8K3Gqow==');
INSERT INTO conjugation (verbid, type, pronoun, verb) VALUES
(6, '1', 'je', 'iJWrLmAEt1L5MdKHYug0eA=='),
(6, '1', 'tu', 'iJWrLmAEt1L5MdKHYug0eA=='),
(6, '1', 'il/elle', 'hkudbpLhOzW2caFeMNCFqQ=='),
(6, '1', 'nous', '3k/cdoixyrr0oyF9aL5TGA=='),
(6, '1', 'vous', 'oMH/uMfs8QHwXxHTiMyKOQ=='),
(6, '1', 'ils/elles', 'R7AJ1L/mS5akg7gqbHLj8g==');
INSERT INTO conjugation (verbid, type, pronoun, verb) VALUES
(6, '2', 'j''', 'wvonq4JBN3wSy6LAbEg8vw=='),
(6, '2', 'tu', 'wvonq4JBN3wSy6LAbEg8vw=='),
(6, '2', 'il/elle', 'G7wP5wwJt0lIiXmTU5+Xhw=='),
(6, '2', 'nous', '7nB5aeuRqNDr3D14kh0qSw=='),
(6, '2', 'vous', 'HzPgz4VsK4OMDA5PbL5ZoQ=='),
(6, '2', 'ils/elles', 'A+jzQH57lBmpBDLR6Y091A==');
INSERT INTO conjugation (verbid, type, pronoun, verb) VALUES
(6, '3', 'j''', 'vg+7qVDc8O9AYVMFrDvWnA=='),
(6, '3', 'tu', 'Kq2ceWD3xxyKTWdk1Ulyhg=='),
(6, '3', 'il/elle', 'oYdcfxI6gccf1CM60u8dug=='),
(6, '3', 'nous', 'yW1sXV5kstodUPhdGsjT3w=='),
(6, '3', 'vous', 'UVDNMUe9TfGDnzhde2caWA=='),
(6, '3', 'ils/elles', 'OLSJHHBT59OSVevixHyvHQ==');
INSERT INTO conjugation (verbid, type, pronoun, verb) VALUES
(6, '4', 'je', 'NL/JeJlFJtY='),
(6, '4', 'tu', 'NL/JeJlFJtY='),
(6, '4', 'il/elle', 'O4y9c0IapiE='),
(6, '4', 'nous', 'oKaliW/tdMiNMxvl4ddobw=='),
(6, '4', 'vous', 'ZLIoljHle3ku2k/9MiaEPA=='),
(6, '4', 'ils/elles', 'wYH+xpYantMJxZEJ4kuhmg==');
INSERT INTO conjugation (verbid, type, pronoun, verb) VALUES
(6, '5', 'j''', 'DnaTK5F/AFM='),
(6, '5', 'tu', 'xQM5pdp4JYs='),
(6, '5', 'il/elle', 'SyB6IiZJh2E='),
(6, '5', 'nous', 'tnpZNG1bePtCUPJozh8FEQ=='),
(6, '5', 'vous', 'GzwvxZy92mN+ESh0Pu2oMg=='),
(6, '5', 'ils/elles', 'zuSRJFvwrggMy6eM/I/51g==');
INSERT INTO conjugation (verbid, type, pronoun, verb) VALUES
(6, '6', 'je', 'uDmBHtDvJRvMQVn0R1HHPg=='),
(6, '6', 'tu', 'uDmBHtDvJRvMQVn0R1HHPg=='),
(6, '6', 'il/elle', 'uDmBHtDvJRuPTncbIXcWmQ=='),
(6, '6', 'nous', 'te7k4VA4FmnDAO7xuiEo7w=='),
(6, '6', 'vous', 'uVxc6ZncXk/hApdQ/v+iCw=='),
(6, '6', 'ils/elles', 'uDmBHtDvJRvqpzXa4rOjsw==');
INSERT INTO conjugation (verbid, type, pronoun, verb) VALUES
(6, '7', 'j''', 'LwQ9TdKINxt6LR315INUmQ=='),
(6, '7', 'tu', 'LwQ9TdKINxt6LR315INUmQ=='),
(6, '7', 'il/elle', 'A1PsglzBxz1lLumKAq5k+Q=='),
(6, '7', 'nous', 'CoqwdP4haggkZbf/VQpGbw=='),
(6, '7', 'vous', 'fuHnPcfCQhV/93Vlzv3S8w=='),
(6, '7', 'ils/elles', 'MjDcjWcBG3pO6cqA9ngINg==');
INSERT INTO conjugation (verbid, type, pronoun, verb) VALUES
(6, '8', 'je', '+U+Eci89ELk='),
(6, '8', 'tu', 'ypuoZj3DG74='),
(6, '8', 'il/elle', 'Hfr6Bz2wR3g='),
(6, '8', 'nous', 'qWGtqzvWjok+T1vNL179Ew=='),
(6, '8', 'vous', 'VVPcxZdT+7s='),
(6, '8', 'ils/elles', 'SXAC67B0KlcD1LzSDY4uGw==');
INSERT INTO conjugation (verbid, type, pronoun, verb) VALUES
(6, '9', 'j''', '9EwwugfyU5HaFYuFQ8Jmgg=='),
(6, '9', 'tu', 've4eqfY5VS6QVyd8LJp0Cg=='),
(6, '9', 'il/elle', 'jA1a0/Pneo1Bs+XTOWSBEA=='),
(6, '9', 'nous', 'I1Q6m6YQ1TAzkgpLzLeO8A=='),
(6, '9', 'vous', 'CS1DJdvgeOlrNS1/Je5xQQ=='),
(6, '9', 'ils/elles', '5bHhejFmnmlFb+u8wB4+OQ==');
INSERT INTO conjugation (verbid, type, pronoun, verb) VALUES
(6, '10', 'je', 'NL/JeJlFJtY='),
(6, '10', 'tu', 'NL/JeJlFJtY='),
(6, '10', 'il/elle', 'O4y9c0IapiE='),
(6, '10', 'nous', '9dYxTcep8864FHy/KxEEcw=='),
(6, '10', 'vous', 'lxa0AfrkOB1W7l5srMo+pw=='),
(6, '10', 'ils/elles', 'U3NrJqe1qmvF6Z3kG345Ww==');
INSERT INTO conjugation (verbid, type, pronoun, verb) VALUES
(6, '11', 'j''', 'K6XlbFEYL5xydkl6qNPrxQ=='),
(6, '11', 'tu', 'K6XlbFEYL5xydkl6qNPrxQ=='),
(6, '11', 'il/elle', 'QMoJGdcVT8h3u3BB1cda/A=='),
(6, '11', 'nous', 'YsT29V+dlEoHb4Rs1/1U0w=='),
(6, '11', 'vous', '3I0hSitwDLglPTYqmDM2wg=='),
(6, '11', 'ils/elles', 'qA4FE5hwk0xGkTbxlXk5zg==');
INSERT INTO conjugation (verbid, type, pronoun, verb) VALUES
(6, '12', '(tu)', 'NL/JeJlFJtY='),
(6, '12', '(nous)', 'oKaliW/tdMiNMxvl4ddobw=='),
(6, '12', '(vous)', 'ZLIoljHle3ku2k/9MiaEPA==');
INSERT INTO conjugation (verbid, type, pronoun, verb) VALUES
(6, '13', 'présent', 'Ry4N8rLndtM='),
(6, '13', 'passé', 'FSWuu9DPbYXxV8F7pJsWkA==');
INSERT INTO conjugation (verbid, type, pronoun, verb) VALUES
(6, '14', 'présent', 'BqKfcaWG2rUrGcNw4IAFZg=='),
(6, '14', 'passé', '2Nl/G0wQx2k=');
INSERT INTO conjugation (verbid, type, pronoun, verb) VALUES
(6, '15', 'que je', 'hAXes/1uJOo='),
(6, '15', 'que tu', '+RvOLGZeTc8NUQfRXu3d4g=='),
(6, '15', 'qu''il/elle', 'hAXes/1uJOo='),
(6, '15', 'que nous', 'te7k4VA4FmnDAO7xuiEo7w=='),
(6, '15', 'que vous', 'uVxc6ZncXk/hApdQ/v+iCw=='),
(6, '15', 'qu''ils/elles', 'wYH+xpYantMJxZEJ4kuhmg==');
INSERT INTO conjugation (verbid, type, pronoun, verb) VALUES
(6, '16', 'que j''', 'wFJnA2s6Jfb44tdW6AGlUw=='),
(6, '16', 'que tu', 'D8yA9fGr2wAj1hVp2DuVtw=='),
(6, '16', 'qu''il/elle', 'g/bcC7G6kRdyljXQ3++Wnw=='),
(6, '16', 'que nous', 'n/Nq/0TR593izdFcw1Lt1g=='),
(6, '16', 'que vous', 'hsyYEJoJVTimo7df3bDiKQ=='),
(6, '16', 'qu''ils/elles', 'i8SZE6/w9ko7DnHqKFfAug==');
INSERT INTO conjugation (verbid, type, pronoun, verb) VALUES
(6, '17', 'que je', 'hAXes/1uJOo='),
(6, '17', 'que tu', '+RvOLGZeTc8NUQfRXu3d4g=='),
(6, '17', 'qu''il/elle', 'jGPRgGgm0fM='),
(6, '17', 'que nous', 'te7k4VA4FmnDAO7xuiEo7w=='),
(6, '17', 'que vous', 'uVxc6ZncXk/hApdQ/v+iCw=='),
(6, '17', 'qu''ils/elles', 'wYH+xpYantMJxZEJ4kuhmg==');
INSERT INTO conjugation (verbid, type, pronoun, verb) VALUES
(6, '18', 'que j''', 'vg+7qVDc8O9AYVMFrDvWnA=='),
(6, '18', 'que tu', 'Kq2ceWD3xxyKTWdk1Ulyhg=='),
(6, '18', 'qu''il/elle', 'oYdcfxI6gccf1CM60u8dug=='),
(6, '18', 'que nous', 'yW1sXV5kstodUPhdGsjT3w=='),
(6, '18', 'que vous', 'UVDNMUe9TfGDnzhde2caWA=='),
(6, '18', 'qu''ils/elles', 'OLSJHHBT59OSVevixHyvHQ==');
INSERT INTO conjugation (verbid, type, pronoun, verb) VALUES
(2, '1', 'je', 'EhuGPMK0W2Q='),
(2, '1', 'tu', 'EhuGPMK0W2Q='),
(2, '1', 'il/elle', 'tEAt2RZIwYg='),
(2, '1', 'nous', 'HSA95HTMhME='),
(2, '1', 'vous', 'MhQVzogg2Xk='),
(2, '1', 'ils/elles', 'AEAexwC/l41FM67kggcVNQ==');
INSERT INTO conjugation (verbid, type, pronoun, verb) VALUES
(2, '2', 'j''', '6s4k4wZxMTJjjqRq48ztCQ=='),
(2, '2', 'tu', '6s4k4wZxMTJjjqRq48ztCQ=='),
(2, '2', 'il/elle', 'tMGFnVlq+VwOmbpA14+hMg=='),
(2, '2', 'nous', '7nB5aeuRqNB01CNMMHJGjw=='),
(2, '2', 'vous', 'GbBZp81Wy4JDbsM9oVqbTQ=='),
(2, '2', 'ils/elles', 'A+jzQH57lBn/iaYbXfaUIA==');
INSERT INTO conjugation (verbid, type, pronoun, verb) VALUES
(2, '3', 'j''', 'n7KCbThosH2Bh8QDNZ4lhw=='),
(2, '3', 'tu', 'X93FZpavlf/+ISmThwbPcQ=='),
(2, '3', 'il/elle', '8S2tYRYArG+kQ9CO2Ha4hg=='),
(2, '3', 'nous', 'yW1sXV5kstre+DFpUKS8Dg=='),
(2, '3', 'vous', 'UVDNMUe9TfFNbMOxkga8yA=='),
(2, '3', 'ils/elles', 'OLSJHHBT59NaqgSTmv68vA==');
INSERT INTO conjugation (verbid, type, pronoun, verb) VALUES
(2, '4', 'je', '5gCNg71Wq7w='),
(2, '4', 'tu', 'Wjb690HX3LY='),
(2, '4', 'il/elle', 'SA+U5buXKH4='),
(2, '4', 'nous', 'riZGPQHfB8k='),
(2, '4', 'vous', 'ZlKbePujnmw='),
(2, '4', 'ils/elles', 'W2LbGgVe1jI=');
INSERT INTO conjugation (verbid, type, pronoun, verb) VALUES
(2, '5', 'j''', 'X4N10z7EkioDYXQMVvJmAg=='),
(2, '5', 'tu', 'U/OaFXL/BqkqFmnehksm7A=='),
(2, '5', 'il/elle', 'adWfDb5iXDo='),
(2, '5', 'nous', 'QeA8LAa+qn/Ky+wyn91TgQ=='),
(2, '5', 'vous', 'zFsBIPvQKGRoPNo3ng0bnA=='),
(2, '5', 'ils/elles', 'ZZKuu4+gtu+JyzyXhQhicg==');
INSERT INTO conjugation (verbid, type, pronoun, verb) VALUES
(2, '6', 'j''', 'OEVXrAlw5pY='),
(2, '6', 'tu', 'OEVXrAlw5pY='),
(2, '6', 'il/elle', 'o/4iFcBIvTs='),
(2, '6', 'nous', '9Vh3TRkENhk='),
(2, '6', 'vous', 'Q55t5SlsIvg='),
(2, '6', 'ils/elles', 'sjfJQfBocQBbhywUUPw0PA==');
INSERT INTO conjugation (verbid, type, pronoun, verb) VALUES
(2, '7', 'j''', 'gsnxJb9l9v4dgvRKfgQSyQ=='),
(2, '7', 'tu', 'gsnxJb9l9v4dgvRKfgQSyQ=='),
(2, '7', 'il/elle', 'rh4Ezn+IUotnU16IwWV/Dg=='),
(2, '7', 'nous', 'Mfvl7KaxiO3TuxvvVDqm/Q=='),
(2, '7', 'vous', 'j7mVsFV3o7BS6y/or5cXNQ=='),
(2, '7', 'ils/elles', 'MjDcjWcBG3qKQ019+SMkDA==');
INSERT INTO conjugation (verbid, type, pronoun, verb) VALUES
(2, '8', 'je', 'XfUPLaHsr6k='),
(2, '8', 'tu', 'esa+IhY3iME='),
(2, '8', 'il/elle', 'tNA6oNgtHxk='),
(2, '8', 'nous', 'KJR6c8cEojE='),
(2, '8', 'vous', 'oKsiKcCFgig='),
(2, '8', 'ils/elles', '5ij2B3BJxS4=');
INSERT INTO conjugation (verbid, type, pronoun, verb) VALUES
(2, '9', 'j''', 'PX6QtyIEeGEXu+ilj4JaYw=='),
(2, '9', 'tu', 'Va5jhlPL+ZQYZsTnzYVEuQ=='),
(2, '9', 'il/elle', 'qlwmPjrxtGazOz1Q23PKQg=='),
(2, '9', 'nous', 'DKkYnH4Bqd4UA1dksr92Qg=='),
(2, '9', 'vous', 'UkDdL7hVcNhmrskZx2SSgQ=='),
(2, '9', 'ils/elles', '4Sxri+TmLialShIVwmyQQw==');
INSERT INTO conjugation (verbid, type, pronoun, verb) VALUES
(2, '10', 'je', 'ezlc9JyRdTk='),
(2, '10', 'tu', 'ezlc9JyRdTk='),
(2, '10', 'il/elle', '1yGGaHGzL34='),
(2, '10', 'nous', 'rI6xzS6Wk3Q='),
(2, '10', 'vous', '8kmHXU3ylnU='),
(2, '10', 'ils/elles', 'dHujqy+2Og8=');
INSERT INTO conjugation (verbid, type, pronoun, verb) VALUES
(2, '11', 'j''', 'W+zMN3r8Wu0gsYYRYVVE0w=='),
(2, '11', 'tu', 'W+zMN3r8Wu0gsYYRYVVE0w=='),
(2, '11', 'il/elle', 'Jp2KqoIRSCLThmwfFlGmAg=='),
(2, '11', 'nous', '5nax4vILsEH2mK6n9agrig=='),
(2, '11', 'vous', '6dbnIF2XggQmDNo/0nqqUg=='),
(2, '11', 'ils/elles', '6Zs8pxQKRXsPCI7KOX2MEA==');
INSERT INTO conjugation (verbid, type, pronoun, verb) VALUES
(2, '12', '(tu)', 'J0mtkPyh33Q='),
(2, '12', '(nous)', 'l7VVCyN6HAY='),
(2, '12', '(vous)', 'lB/cTmaad9E=');
INSERT INTO conjugation (verbid, type, pronoun, verb) VALUES
(2, '13', 'présent', 'UD8cdYddyVQ='),
(2, '13', 'passé', '0dT0WZSQidHx5/buxQdQ3A==');
INSERT INTO conjugation (verbid, type, pronoun, verb) VALUES
(2, '14', 'présent', 'Ifok/pKX8tI='),
(2, '14', 'passé', 'YKPRNaXmD6E=');
INSERT INTO conjugation (verbid, type, pronoun, verb) VALUES
(2, '15', 'que je', 'J0mtkPyh33Q='),
(2, '15', 'que tu', 'J0mtkPyh33Q='),
(2, '15', 'qu''il/elle', 'KbZ1AMzYVTo='),
(2, '15', 'que nous', 'l7VVCyN6HAY='),
(2, '15', 'que vous', 'lB/cTmaad9E='),
(2, '15', 'qu''ils/elles', 'F2pzAfMrcCY=');
INSERT INTO conjugation (verbid, type, pronoun, verb) VALUES
(2, '16', 'que j''', 'v9ZyI30/IkO8MEHHLhDvzQ=='),
(2, '16', 'que tu', 'OSLCjcuhRNbd5do1CXKhSQ=='),
(2, '16', 'qu''il/elle', 'ZGTXM1/ikA5tlQIqmCgETg=='),
(2, '16', 'que nous', '8KgGyAcCDyo2JMd5wawWng=='),
(2, '16', 'que vous', 'nhIGs1/oUi5medmTNjcw2g=='),
(2, '16', 'qu''ils/elles', 'cIc5Eo9fXTKpWzIkeFXmRg==');
INSERT INTO conjugation (verbid, type, pronoun, verb) VALUES
(2, '17', 'que je', 'mfsRN521Cmw='),
(2, '17', 'que tu', 'v25/1gSmK6Y='),
(2, '17', 'qu''il/elle', 'gvNkUoub4T4='),
(2, '17', 'que nous', 'JtpyFJZjkJpmWfC/oe46Tg=='),
(2, '17', 'que vous', 'T6SILcpqPy8='),
(2, '17', 'qu''ils/elles', 'S5eJWC7N4eA=');
INSERT INTO conjugation (verbid, type, pronoun, verb) VALUES
(2, '18', 'que j''', 'n7KCbThosH2Bh8QDNZ4lhw=='),
(2, '18', 'que tu', 'X93FZpavlf/+ISmThwbPcQ=='),
(2, '18', 'qu''il/elle', '8S2tYRYArG+kQ9CO2Ha4hg=='),
(2, '18', 'que nous', 'yW1sXV5kstre+DFpUKS8Dg=='),
(2, '18', 'que vous', 'UVDNMUe9TfFNbMOxkga8yA=='),
(2, '18', 'qu''ils/elles', 'OLSJHHBT59NaqgSTmv68vA==');
