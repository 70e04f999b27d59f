// Stand-in for the shop's server: answers from a JSON data file, keeping logins and collections in memory.
// node stubs/server.js DATA_FILE PORT [IM_CHOOSE]
const [file, port, imChoose] = process.argv.slice(2), d = JSON.parse(require('fs').readFileSync(file, 'utf8'));
d.config.im_choose = imChoose || d.config.im_choose;
const now = () => Math.floor(Date.now() / 1000), start = now(), tokens = {}, collects = new Set();
const ok = (result, msg) => ({status: 1, msg, result}), fail = (msg, status = -1) => ({status, msg});
const api = {
  groupGoods: (p, g, key) => ok({...g, store: d.stores.find(s => s.storeId == g.storeId), isCollect: +collects.has(key),
    commentTitleModel: {totalSum: g.comments.length, highRate: Math.round(100 * g.comments.filter(c => c.rank > 3).length / g.comments.length)}}),
  teamList: (p, g) => ok(g.teams.filter(t => start - t.foundAgo + t.timeLimit > now())
    .map(t => ({...t, foundTime: start - t.foundAgo, surplus: t.need - t.joined, serverTime: now()}))),
  collectGoods: (p, g, key) => !key ? fail('请登录', -100)
    : collects.delete(key) ? ok(null, '已取消') : ok(collects.add(key) && null, '收藏成功'),
  goodsJieshao: (p, g) => ({status: 1, data: g.ads}),
  goodsContent: (p, g) => g.content,
  goodsComment: (p, g) => g.comments.map(c => `<p>${c.nickname}: ${c.content}`).join(''),
  config: () => ok(d.config),
  login: p => {
    const u = d.users.find(u => u.account == p.account && u.password == p.password), token = require('crypto').randomUUID();
    if (!u) return fail('账号或密码错误');
    tokens[token] = u.userID;
    return ok({...u, password: undefined, token});
  },
};
require('http').createServer((req, res) => {
  let body = '';
  req.on('data', c => body += c).on('end', () => {
    const url = new URL(req.url, 'http://x'), p = Object.fromEntries([...new URLSearchParams(body), ...url.searchParams]);
    const a = p.a || url.pathname.split('/').pop(), g = d.goods.find(g => g.goodsID == p.goods_id);
    const key = p.token && tokens[p.token] == p.user_id && g && p.user_id + ':' + g.goodsID;
    const out = api[a] && (g || !p.goods_id ? api[a](p, g, key) : fail('商品不存在'));
    res.writeHead(out ? 200 : 404, {Connection: 'close'}).end(out && out.status ? JSON.stringify(out) : out);
  });
}).listen(port, '127.0.0.1', () => console.log('listening on ' + port));
